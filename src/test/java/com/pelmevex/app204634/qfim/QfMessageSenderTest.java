/*
 * Two Robolectric tests call QfMessageSender.INSTANCE.sendTxtMsgByUid with RetrofitUtils aimed at
 * a MockWebServer. Each passes a listener that writes "sent " or "failed " plus the message
 * content into a StringBuilder. The main looper is idled until the builder is non-empty or five
 * wall-clock seconds pass, so a listener that is never called ends as an empty result rather than
 * a hang. The first test points at a server that is already shut down, so no connection can be
 * made. The second test answers once with an empty data object.
 */
package com.pelmevex.app204634.qfim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.quadalio.qfim.core.ImCore;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A text to a user whose IM account cannot be fetched, or comes back empty, is reported to the
 * sender as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class QfMessageSenderTest {

    @Test
    public void unreachableChatInitReportsTheTextAsFailed() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        String baseUrl = server.url("/").toString() + "v5_0/";
        // The server is shut down after its URL is read, which leaves an address no one listens
        // on, so the request fails to connect.
        server.shutdown();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(baseUrl).build());
        MainLooperCalls.install();
        final StringBuilder result = new StringBuilder();
        // Both callbacks append, so a success followed by a failure would read "sent failed hello"
        // and fail the equality below.
        QfMessageSender.INSTANCE.sendTxtMsgByUid("42", 1, "hello", "Ann", "", new ImCore.ImSendMessageStatusListener() {
            @Override
            public void sendSuccess(QfMessage message) {
                result.append("sent ");
            }

            @Override
            public void sendFailure(QfMessage message, int code, String reason) {
                result.append("failed ").append(message.getContent());
            }
        });
        // Real time must pass while the request goes over a socket. Idling only runs what has
        // already been posted to the main looper, so the loop repeats within a five-second bound.
        long end = System.currentTimeMillis() + 5000;
        while (result.length() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The expected text includes the content, so the failure must be reported on a message
        // carrying "hello".
        assertEquals("failed hello", result.toString());
    }

    @Test
    public void chatInitWithoutAnAccountReportsTheTextAsFailed() throws Exception {
        MockWebServer server = new MockWebServer();
        // The single queued reply has an empty data object, which is the case where the account
        // comes back empty; the text must still be reported as failed.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"text\":\"\",\"data\":{}}"));
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainLooperCalls.install();
            final StringBuilder result = new StringBuilder();
            QfMessageSender.INSTANCE.sendTxtMsgByUid("42", 1, "hello", "Ann", "", new ImCore.ImSendMessageStatusListener() {
                @Override
                public void sendSuccess(QfMessage message) {
                    result.append("sent ");
                }

                @Override
                public void sendFailure(QfMessage message, int code, String reason) {
                    result.append("failed ").append(message.getContent());
                }
            });
            long end = System.currentTimeMillis() + 5000;
            while (result.length() == 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("failed hello", result.toString());
        } finally {
            // This test's server is live during the call, so it is shut down here in finally
            // rather than before the send.
            server.shutdown();
        }
    }
}
