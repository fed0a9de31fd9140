package com.pelmevex.app204634.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.activity.photo.refactor.NewPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Publishing from the album opens the picker with room for the 9 items the caller asks for; a local
 * video opens in a video app through a content URI that app may read.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentUtilsTest {

    @Test
    public void albumPickerAllowsNine() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The user gets an id, a phone number and a token before the call. The finally block sets
        // the user back to null so later tests run without one.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setPhone("13800000000");
        user.setBearerToken("token");
        UserDataUtils.getInstance().setUserDataEntity(user);
        try {
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            Thread.sleep(900); // FastClickUtils drops a tap within 800 ms (wall clock) of another test's tap
            IntentUtils.goPublishPaiAlbum(home);
            Intent started = shadowOf(home).getNextStartedActivity();
            // The captured intent must target NewPhotoActivity; its component is read by class
            // name.
            assertEquals(NewPhotoActivity.class.getName(), started.getComponent().getClassName());
            // Building the picker from the captured intent runs its setup, so maxCount is what the
            // picker takes from that intent.
            NewPhotoActivity picker = Robolectric.buildActivity(NewPhotoActivity.class, started).setup().get();
            assertEquals(9, picker.maxCount);
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
        }
    }

    @Test
    public void localVideoOpensThroughContentUri() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The package and class names only need to match between the activity entry and its
        // filter; nothing of that package runs.
        ComponentName player = new ComponentName("com.example.player", "com.example.player.PlayerActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("video/*");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(player);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(player, filter);
        // The test never creates the file; only its path goes to viewVideo.
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/v.mp4");
        IntentUtils.viewVideo(home, video.getPath());
        Intent started = shadowOf(home).getNextStartedActivity();
        // Another app can only be granted access to a content URI, not a file path, and the flag
        // checked next is that read grant.
        assertEquals("content", started.getData().getScheme());
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
