/*
 * Builds a report confirmation on the two-button dialog. The caller wires both actions through
 * setButtons.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.view.View;

/**
 * Asks whether to report a user: a title and a message, with report and cancel actions.
 */
public class ReportDialog extends Custom2btnDialog {

    public ReportDialog(Context context) {
        super(context);
        setTexts("举报", "", "举报", "取消");
    }

    /**
     * Replaces the title and message but keeps the report and cancel labels.
     */
    public void setTitles(String title, String content) {
        setTexts(title, content, "举报", "取消");
    }

    /**
     * Both runnables must be non-null, since each is run on click without a check. Confirm runs
     * without closing the dialog, while cancel closes it before running its action.
     */
    public void setButtons(final Runnable onConfirm, final Runnable onCancel) {
        getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm.run();
            }
        });
        getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onCancel.run();
            }
        });
    }
}
