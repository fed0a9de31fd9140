package com.pelmevex.app204634.wedgit.span;

import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {
}
