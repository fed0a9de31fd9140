package com.pelmevex.app204634.wedgit.label;

import android.graphics.drawable.Drawable;

public class InfoFlowTitleLabelDrawable extends Drawable {
}
