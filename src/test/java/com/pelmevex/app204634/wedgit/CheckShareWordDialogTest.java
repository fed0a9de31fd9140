/*
 * Drives CheckShareWordDialog on a bare Robolectric activity through showInfo and checks two
 * outcomes: an entity without data leaves the dialog hidden, and a jump whose direct link carries
 * need_login=1 starts LoginActivity and dismisses the dialog.
 */
package com.pelmevex.app204634.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.entity.CheckShareWordEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckShareWordDialogTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog is built on this activity, so its views inflate under AppTheme rather than
        // the platform default theme.
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void anAnswerWithoutDataShowsNoDialog() {
        CheckShareWordDialog dialog = new CheckShareWordDialog(activity);
        dialog.showInfo(new CheckShareWordEntity());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void jumpToALinkThatNeedsLoginOpensLoginAndCloses() {
        CheckShareWordEntity.DataBean data = new CheckShareWordEntity.DataBean();
        data.setTitle("口令");
        // The test expects the need_login=1 query on this link to send the jump to login.
        data.setDirect("http://127.0.0.1/share?need_login=1");
        BaseEntity<CheckShareWordEntity.DataBean> entity = new BaseEntity<>();
        entity.setData(data);
        CheckShareWordDialog dialog = new CheckShareWordDialog(activity);
        dialog.showInfo(entity);

        dialog.findViewById(R.id.btn_jump).performClick();
        // getNextStartedActivity gives null when nothing was started, so a missing launch fails
        // here with a NullPointerException rather than an assertion message.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }
}
