/*
 * Shows a two-button dialog with no title that asks the user to confirm publishing in the chosen
 * board.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;

/**
 * Asks to confirm publishing in the chosen board; the caller handles the two buttons.
 */
public class PublishConfirmDialog extends Custom2btnDialog {

    public PublishConfirmDialog(Context context) {
        super(context);
        setTexts(null, "确定在该版块发布吗？", "确定", "取消");
    }
}
