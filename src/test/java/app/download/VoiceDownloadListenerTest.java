/*
 * A Robolectric test that opens the message store for IM id "me_im" and saves one voice message.
 * It then calls the listener's onSuccess directly with a local path and reads the message back by
 * id to check the content's local path and download status. The wrapped DownloadListener does
 * nothing, so only the store update made by VoiceDownloadListener itself is tested.
 */
package app.download;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import chat.store.ImDbManager;

import com.miterix.dbhelper.DbCore;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfVoiceMessageContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A finished voice download stays in the store with its local file and the downloaded state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceDownloadListenerTest {

    @Test
    public void aFinishedDownloadIsStoredWithItsLocalPath() {
        DbCore.init(RuntimeEnvironment.getApplication());
        DbUtil.resetQfMessageHelper();
        ImDbManager.INSTANCE.setImId("me_im");
        // Id "31" is the one read back below; the content JSON carries the voice url that the cast
        // to QfVoiceMessageContent reads.
        QfMessage message = new QfMessage("31", 1, "peer_im", "me_im", 3, 2, 1, 1000L, "{\"url\":\"http://127.0.0.1/v.amr\"}", "{}", 0);
        ImDbManager.INSTANCE.saveMessage(message);
        new VoiceDownloadListener(new DownloadListener() {
            public void onStart() {
            }

            public void onProgress(int progress) {
            }

            public void onSuccess(String path) {
            }

            public void onFailure(String reason) {
            }
        }, (QfVoiceMessageContent) message.getContentObject(), message).onSuccess("/voice/v_1");

        QfVoiceMessageContent stored = (QfVoiceMessageContent) ImDbManager.INSTANCE.getMessageById("31").getContentObject();
        assertEquals("/voice/v_1", stored.getLocal_path());
        // Checks the status value that onSuccess wrote into the stored content, read through a
        // fresh lookup rather than the object passed in.
        assertEquals(2, stored.getDownload_status());
    }
}
