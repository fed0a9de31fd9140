/*
 * Robolectric test that builds a PaiItemDialog for a post with id 9, user_id 77 and content "hello
 * pai", passing null as the third argument, and shows it. It checks which rows are visible and the
 * label of the copy row. It then checks what clicking that row leaves on the clipboard and in the
 * latest toast.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The action sheet of someone else's short post offers report and blacklist, and the row labelled
 * "复制" puts the post's text on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiItemDialogTest {

    @Test
    public void copyPutsThePostTextOnTheClipboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InfoFlowPaiEntity pai = new InfoFlowPaiEntity();
        pai.setId(9);
        pai.setUser_id(77);
        pai.setContent("hello pai");
        PaiItemDialog dialog = new PaiItemDialog(activity, pai, null);
        dialog.show();
        // Report and blacklist visibility is checked right after show(), before any click.
        assertEquals(View.VISIBLE, dialog.reportItem.getVisibility());
        assertEquals(View.VISIBLE, dialog.blacklistItem.getVisibility());

        // The label is read from the copy row's first child, so the row must be a ViewGroup whose
        // first child is a TextView.
        assertEquals("复制", ((TextView) dialog.copyItem.getChildAt(0)).getText().toString());

        // performClick runs the click listener at once on this thread, so the clipboard and the
        // toast can be checked straight after.
        dialog.copyItem.performClick();

        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The first item of the primary clip must hold the content set on the entity.
        assertEquals("hello pai", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
