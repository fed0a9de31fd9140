/*
 * One Robolectric test queues a 400 reply and then a success on a MockWebServer. It points the
 * upload host at that server through the system property "qiniu.upload.host" and uploads two
 * 16-byte files as one list. It polls until the server has seen two requests or about three
 * seconds pass, so a batch that stops after the refused first file ends with a count of one. The
 * property is cleared and the server shut down in finally.
 */
package com.pelmevex.app204634.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyrofen.base.uploadtoken.QiNiuToken;
import com.cyrofen.base.uploadtoken.SpaceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A JS upload batch goes on to the next file when storage refuses one. */
@RunWith(RobolectricTestRunner.class)
public class QiNiuUploaderTest {

    @Test
    public void refusedFileDoesNotStallTheBatch() throws Exception {
        MockWebServer server = new MockWebServer();
        // Responses are served in queue order: the first upload request gets this 400 and the
        // second gets the success below.
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"error\":\"refused\"}"));
        server.enqueue(new MockResponse().setBody("{\"name\":\"b.mp4\"}"));
        server.start();
        // The property is set before the upload starts and cleared in finally, so no other test
        // sees this host.
        System.setProperty("qiniu.upload.host", server.url("/qiniu").toString());
        try {
            File a = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.mp4");
            File b = new File(RuntimeEnvironment.getApplication().getCacheDir(), "b.mp4");
            for (File file : new File[]{a, b}) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Sixteen zero bytes give each file some content; the server does not look at
                    // them.
                    out.write(new byte[16]);
                }
            }
            QiNiuUploader.uploadMediaList(SpaceType.PUBLIC.getValue(), null, Arrays.asList(a.getPath(), b.getPath()),
                    "cb", "tag", new QiNiuToken("img", "video", "", 0, "http://cdn.test"), null);
            // The loop runs at most 300 rounds of a 10 ms sleep plus a main-looper idle, roughly
            // three seconds. The sleep lets real time pass for the socket traffic, and the idle
            // runs anything posted back to the main thread.
            for (int i = 0; i < 300 && server.getRequestCount() < 2; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Exactly two requests show that the refused first file did not stop the second from
            // being sent.
            assertEquals(2, server.getRequestCount());
        } finally {
            System.clearProperty("qiniu.upload.host");
            server.shutdown();
        }
    }
}
