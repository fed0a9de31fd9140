/*
 * Three tests on EditPersonInfoActivity. List-picker choices for stature and weight must reach
 * both the text view and originInfo. A nickname tap before any profile arrives must start nothing.
 * The third is a full edit against a MockWebServer: it serves a profile with two photos, uploads a
 * third picked through the add tile via UploadController, then saves and runs UpLoadService by
 * hand. It searches the recorded requests for meet/edit to check that request's body. The
 * logged-in user, the upload host property and the server are undone in that test's finally block.
 */
package com.pelmevex.app204634.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.service.UpLoadService;
import com.pelmevex.app204634.wedgit.ListDialog;

import app.photo.select.UploadController;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * The stature and weight rows open the list picker; the row picked is shown and kept for saving. A profile with
 * served photos shows them; a photo picked through the add tile is uploaded, and 保存 sends all three to meet/edit.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPersonInfoActivityTest {

    /**
     * Clicks the row, asserts the latest dialog is a showing ListDialog and returns its list, so a
     * test can click a position in it.
     */
    private ListView openPicker(EditPersonInfoActivity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        ListDialog dialog = (ListDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getListView();
    }

    @Test
    public void pickedStatureAndWeightAreShownAndKept() {
        EditPersonInfoActivity activity = Robolectric.buildActivity(EditPersonInfoActivity.class).setup().get();
        ListView list = openPicker(activity, R.id.rl_stature);
        // Position 2 of the stature list shows as 151CM and is stored as the number 151.
        list.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("151CM", ((TextView) activity.findViewById(R.id.tv_stature)).getText().toString());
        assertEquals(151, activity.originInfo.getHeight());

        list = openPicker(activity, R.id.rl_weight);
        // Position 0 of the weight list reads 40KG以下 but is stored as 39, one below the label's
        // bound.
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40KG以下", ((TextView) activity.findViewById(R.id.tv_weight)).getText().toString());
        assertEquals(39, activity.originInfo.getWeight());
    }

    @Test
    public void nickTapBeforeProfileLoadsOpensNothing() {
        EditPersonInfoActivity activity = Robolectric.buildActivity(EditPersonInfoActivity.class).setup().get();
        activity.findViewById(R.id.rl_nick).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife re-enable clicks for the next test
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void servedAndAddedPhotosAreSavedToMeetEdit() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The dispatcher answers four kinds of request. The profile comes with two photos
                // hosted on this server. tool/upload-token returns upload tokens. Paths under
                // /qiniu take the file and name it up13.jpg. Everything else, meet/edit included,
                // gets a plain ret 0 body.
                if (request.getPath().contains("user/profile-jiaoyou")) {
                    String host = server.url("/").toString();
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"open_meet_app\":1,\"photos\":[{\"id\":11,\"url\":\""
                            + host + "p11.jpg\",\"key\":\"k11\",\"status\":1},{\"id\":12,\"url\":\"" + host + "p12.jpg\",\"key\":\"k12\",\"status\":1}],\"audio\":{\"url\":\"\"},"
                            + "\"list\":{\"gender\":\"女\",\"birthday\":\"1995-05-05\",\"height\":\"160CM\"},"
                            + "\"list_options\":[{\"name\":\"gender\",\"options\":[{\"name\":\"女\",\"val\":\"2\"}]}]}}");
                }
                if (request.getPath().contains("tool/upload-token")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"img\":\"img-token\",\"video\":\"video-token\",\"rename\":1,"
                            + "\"host\":\"http://cdn.test\",\"deadline\":4102444800}}");
                }
                if (request.getPath().startsWith("/qiniu")) {
                    return new MockResponse().setBody("{\"name\":\"up13.jpg\"}");
                }
                return new MockResponse().setBody("{\"ret\":0,\"data\":{\"all_photos\":[]}}");
            }
        });
        server.start();
        // Points the qiniu.upload.host system property at the server path the dispatcher answers
        // for uploads. It is cleared in finally.
        System.setProperty("qiniu.upload.host", server.url("/qiniu").toString());
        // A user with id 7 and a bearer token is stored as logged in for this test only and
        // removed in finally.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setBearerToken("bearer");
        UserDataUtils.getInstance().setUserDataEntity(user);
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
            MainLooperCalls.install();
            EditPersonInfoActivity activity = Robolectric.buildActivity(EditPersonInfoActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), EditPersonInfoActivity.class).putExtra("type", 1)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Three items: the two served photos plus the add tile. originInfo holds only the two
            // photos.
            assertEquals(3, activity.photosAdapter.getItemCount());
            assertEquals(2, activity.originInfo.getPhotos().size());

            File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p13.jpg");
            try (FileOutputStream out = new FileOutputStream(picked)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            View photos = activity.findViewById(R.id.rv_content);
            Thread.sleep(600); // ClickUtil drops a tap within 500 ms (wall clock) of another test's tap
            // The touch at (1, 1) hits the grid's first cell, the add tile, which must start
            // NewPhotoActivity.
            photos.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            photos.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
            assertEquals(NewPhotoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            FileEntity file = new FileEntity();
            file.setPath(picked.getPath());
            // The picked file goes straight into UploadController's selection and is uploaded. One
            // second of looper time lets the token and upload calls finish, after which the grid
            // has four items.
            UploadController.obtain().selectedFiles.add(file);
            UploadController.obtain().prepareAndUpload();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(4, activity.photosAdapter.getItemCount());

            activity.findViewById(R.id.ll_save).performClick();
            // Android starts the service between the screen's key checks; Robolectric's ServiceController would first
            // idle the main looper, which those checks never leave empty before the upload ends.
            Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // The service is built without its lifecycle, and onStartCommand is called directly
            // with the captured intent and start id 1.
            Robolectric.buildService(UpLoadService.class, upload).get().onStartCommand(upload, 0, 1);
            // Runs one main-looper task every 10 ms, for at most about 10 s, until the screen
            // finishes. This gives background work real time between tasks.
            for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // Takes requests in order, waiting up to 5 s for each, until the meet/edit one
            // arrives. If none comes, request ends up null and reading its body fails the test.
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            while (request != null && !request.getPath().endsWith("meet/edit")) {
                request = server.takeRequest(5, TimeUnit.SECONDS);
            }
            String body = request.getBody().readUtf8();
            // The body must keep both served photo ids, add the uploaded file under the name from
            // the upload answer (up13.jpg), and send gender as 2, the val of the served 女 option.
            assertTrue(body, body.contains("\"id\":11") && body.contains("\"id\":12") && body.contains("\"key\":\"up13.jpg\"") && body.contains("\"gender\":2"));
            assertTrue(activity.isFinishing());
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
            System.clearProperty("qiniu.upload.host");
            server.shutdown();
        }
    }
}
