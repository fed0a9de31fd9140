/*
 * Hands back the base factory's progress dialog for a context and adds no settings of its own.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.pelmevex.app204634.wedgit.dialog.BaseProgressDialogFactory;

/**
 * Progress dialogs for the screens; the dialog itself comes from BaseProgressDialogFactory.
 */
public class ProgressDialogFactory {

    public static ProgressDialog create(Context context) {
        return BaseProgressDialogFactory.getProgressDialog(context);
    }
}
