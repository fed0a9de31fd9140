/*
 * Fills in two differing passwords and presses the set button on the new-password screen, which is
 * built with no extras. The warning view embedded in the layout must show the mismatch text.
 */
package com.pelmevex.app204634.activity.login;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app204634.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The new password is checked before anything is sent: both fields must agree and hold 6 to 16
 * characters.
 */
@RunWith(RobolectricTestRunner.class)
public class SetNewPasswordActivityTest {

    @Test
    public void mismatchedPasswordsAreRejected() {
        SetNewPasswordActivity activity = Robolectric.buildActivity(SetNewPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_password)).setText("abc123");
        ((EditText) activity.findViewById(R.id.et_confirm_password)).setText("abc124");

        // Two six-character values pass the length rule, so only the mismatch can produce a
        // warning.
        activity.findViewById(R.id.btn_set_password).performClick();

        // The text is found inside the warning view and read from its warning_text child.
        TextView warning = activity.findViewById(R.id.warningview).findViewById(R.id.warning_text);
        assertEquals("输入密码不一致", warning.getText().toString());
    }
}
