package com.cyrofen.base.wedgit;

import android.text.style.ReplacementSpan;

public class TagSpan extends ReplacementSpan {
}
