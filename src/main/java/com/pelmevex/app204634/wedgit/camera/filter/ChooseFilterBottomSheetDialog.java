package com.pelmevex.app204634.wedgit.camera.filter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ChooseFilterBottomSheetDialog extends BottomSheetDialog {
}
