package com.pelmevex.app204634.wedgit.camera.cover;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SelectCoverBottomSheetDialog extends BottomSheetDialog {
}
