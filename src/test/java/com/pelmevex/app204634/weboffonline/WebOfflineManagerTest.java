/*
 * Runs the start screen through the privacy consent and checks that it then fetches the offline H5
 * package lists, downloads and unpacks the served zips, and answers page requests from them. A
 * mock server records every path and serves two list answers plus one in-memory zip for any .zip
 * URL. After the consent is given, a loop polls WebOfflineManager and FullWebPackManager until a
 * page is answered from a package, the router is known and its file exists on disk. tearDown
 * withdraws the consent and resets AppSettings.initialized so the next start runs its set-up
 * again.
 */
package com.pelmevex.app204634.weboffonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.pelmevex.app204634.activity.StartActivity;
import com.pelmevex.app204634.entity.init.OfflinePackEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.setting.AppSettings;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.Okio;

/**
 * After the privacy consent the start asks for the offline H5 packages; the served packages are
 * downloaded and unpacked, and a page url under the package's domain is answered from it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebOfflineManagerTest {

    /**
     * Fields so tearDown can shut the server down and the assertion can read every path asked for.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Copy-on-write because the dispatcher adds from the server's threads while the test thread
     * reads.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        SpUtils.getInstance().putBoolean("checkIsAgreePrivacyPolicy", false);
        AppSettings.initialized = false;
    }

    @Test
    public void theStartFetchesAndUnpacksTheOfflinePackages() throws Exception {
        // One zip in memory with h5/app.js and index.html; the JS entry is what the page request
        // is later answered with.
        final Buffer zip = new Buffer();
        ZipOutputStream out = new ZipOutputStream(zip.outputStream());
        out.putNextEntry(new ZipEntry("h5/app.js"));
        out.write("var offline = 1;".getBytes("UTF-8"));
        out.putNextEntry(new ZipEntry("index.html"));
        out.write("<html></html>".getBytes("UTF-8"));
        out.close();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                paths.add(path);
                if (path.endsWith("init/off-line")) {
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"domains\":[\"https://page.example.test\"],"
                            + "\"list\":[{\"name\":\"site\",\"ver\":\"3\",\"url\":\"" + server.url("/site.zip") + "\"}]}}");
                } else if (path.endsWith("init/off-line-pack")) {
                    // The off-line-pack list names the pack thread with md5 m5 and one router,
                    // small_video_reply at /reply.
                    return new MockResponse().setBody("{\"ret\":0,\"data\":{\"list\":[{\"name\":\"thread\",\"md5\":\"m5\",\"zip_url\":\""
                            + server.url("/thread.zip") + "\",\"router\":[{\"page_name\":\"small_video_reply\",\"path\":\"/reply\"}]}]}}");
                } else if (path.endsWith(".zip")) {
                    // Reading an okio Buffer consumes it, so each download gets a clone and both
                    // zips arrive whole.
                    return new MockResponse().setBody(zip.clone());
                }
                return new MockResponse().setResponseCode(404).setBody("{\"ret\":404}");
            }
        });
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString()).build());
        // Cleared before the start so it runs its set-up, which is where the offline lists are
        // requested.
        AppSettings.initialized = false;
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Clicks the first clickable span in the privacy hint text and then the OK button, which
        // gives the consent the start waits for before fetching.
        TextView hint = activity.privacyDialog.getHintText();
        ((Spanned) hint.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(hint);
        activity.privacyDialog.getOkButton().performClick();

        QfResourceResponse page = null;
        OfflinePackEntity.Pack.Router router = null;
        // Polls up to 100 times with 50 ms sleeps, about 5 s; downloads and unpacking run off the
        // main thread, so the main looper is idled each time too.
        for (int i = 0; i < 100 && (page == null || router == null || !new File(router.getFilePath()).exists()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // A URL under the served domain is mapped to the same path inside the unpacked
            // package, here h5/app.js.
            page = WebOfflineManager.INSTANCE.handleIntercept(Uri.parse("https://page.example.test/h5/app.js"));
            router = FullWebPackManager.INSTANCE.getRouter("thread", "small_video_reply");
        }
        assertTrue(paths.toString(), paths.contains("/init/off-line") && paths.contains("/init/off-line-pack"));
        assertNotNull(page);
        // The answer is the unpacked file's content, byte for byte what went into the zip.
        assertEquals("var offline = 1;", Okio.buffer(Okio.source(page.getInputStream())).readUtf8());
        assertTrue(new File(router.getFilePath()).exists());
        // The pack's md5 is kept as served, keyed by the pack name.
        assertEquals("m5", FullWebPackManager.INSTANCE.getMd5("thread"));
    }
}
