/*
 * Runs the last register step from start to finish, with a signed-in user and a MockWebServer.
 * Commit first opens the photo screen. The test then fills UploadController's selection itself and
 * delivers it, which makes the screen post user/update with the uploaded name. The answer's avatar
 * is stored on the user, and the main tab is started. finally clears the stored user rows, the
 * in-memory user and the server, so later tests start signed out.
 */
package com.pelmevex.app204634.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app204634.entity.common.FileResponse;
import com.pelmevex.app204634.entity.photo.FileEntity;

import app.photo.select.UploadController;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** The last register step: the picked, uploaded image becomes the new user's avatar, then the main tab opens. */
@RunWith(RobolectricTestRunner.class)
public class RegistUploadAvatarActivityTest {

    @Test
    public void pickedAvatarIsSavedThenMainTab() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        // The user must be in place before the screen is built, with id 9 and a bearer token.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(9);
        user.setBearerToken("token");
        UserDataUtils.getInstance().setUserDataEntity(user);
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainLooperCalls.install();
            // Queued before the screen exists, this answer serves the first request the server
            // sees.
            server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"avatar\":\"http://img.example/9.jpg\",\"is_avatar_verify\":0}}"));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistUploadAvatarActivity.class).putExtra("regist_key_gender", 1);
            RegistUploadAvatarActivity activity = Robolectric.buildActivity(RegistUploadAvatarActivity.class, intent).setup().get();
            Thread.sleep(600); // ClickUtil drops a tap within 500 ms (wall clock) of another test's tap
            activity.findViewById(R.id.btn_commit).performClick();
            // Reading the started intent also consumes it, so the later read sees only the main
            // tab.
            assertEquals(NewPhotoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            FileEntity picked = new FileEntity();
            picked.setFileResponse(new FileResponse());
            picked.getFileResponse().name = "avatar/9.jpg";
            // The selection is filled directly and then delivered, so no picker runs and the
            // screen receives this single file.
            UploadController.obtain().selectedFiles.add(picked);
            UploadController.obtain().deliverResult();
            shadowOf(Looper.getMainLooper()).idle();

            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            String body = request.getBody().readUtf8();
            // The update request must name the uploaded file in its body.
            assertTrue(request.getPath() + " " + body, request.getPath().endsWith("user/update") && body.contains("avatar/9.jpg"));
            // Delivers the update answer, which stores the avatar and starts the main tab.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("http://img.example/9.jpg", UserDataUtils.getInstance().getUserDataEntity().getAvatar());
            assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Removes the stored user rows, which lasted past the test otherwise.
            DbUtil.getUserDataEntityHelper().deleteAll();
            UserDataUtils.getInstance().setUserDataEntity(null);
            server.shutdown();
        }
    }
}
