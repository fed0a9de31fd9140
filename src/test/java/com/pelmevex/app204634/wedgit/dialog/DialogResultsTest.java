/*
 * Builds two payment dialogs on a bare themed Activity and checks what their buttons do:
 * PayOptionDialog passes its type back to a Kotlin callback only on confirm and closes on either
 * button, and PayPasswordDialog's keypad builds its password one digit at a time and clears it on
 * close. The confirmed list records every callback value.
 */
package com.pelmevex.app204634.wedgit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.pelmevex.app204634.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogResultsTest {

    private Activity activity;
    /**
     * JUnit creates a new test instance for each test, so this list starts empty every time.
     */
    private final List<Integer> confirmed = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is applied to the activity before any dialog is created on it.
        activity.setTheme(com.pelmevex.app204634.R.style.AppTheme);
    }

    private PayOptionDialog payOption(int type, String message) {
        // The callback has a Kotlin function type, so the lambda must return Unit.INSTANCE.
        return new PayOptionDialog(activity, type, message, t -> {
            confirmed.add(t);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void payOptionConfirmHandsItsTypeToTheCallerAndCloses() {
        PayOptionDialog dialog = payOption(3, "开通后可打招呼");
        dialog.show();
        assertEquals("开通后可打招呼", dialog.getContentText().getText().toString());
        dialog.getOkButton().performClick();
        assertEquals(List.of(3), confirmed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void payOptionCancelClosesWithoutCallingBack() {
        PayOptionDialog dialog = payOption(2, "");
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.getCancelButton().performClick();
        assertTrue(confirmed.isEmpty());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void payPasswordKeypadAppendsDigitsDeletesTheLastAndClearsOnClose() {
        PayPasswordDialog dialog = new PayPasswordDialog(activity);
        dialog.show();
        // Pressing delete while the field is empty must leave it empty, so the three digits that
        // follow give exactly "407".
        dialog.findViewById(R.id.iv_text_delete).performClick();
        dialog.findViewById(R.id.tv_text_4).performClick();
        dialog.findViewById(R.id.tv_text_0).performClick();
        dialog.findViewById(R.id.tv_text_7).performClick();
        assertEquals("407", dialog.getPayPwdEditText().getPwdText());
        dialog.findViewById(R.id.iv_text_delete).performClick();
        assertEquals("40", dialog.getPayPwdEditText().getPwdText());
        dialog.findViewById(R.id.ll_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", dialog.getPayPwdEditText().getPwdText());
    }
}
