/*
 * A Robolectric test that opens a fresh message store for IM id "me_im" and checks that looking up
 * id "404", which was never saved, gives null instead of throwing.
 */
package chat.store;

import static org.junit.Assert.assertNull;

import android.app.Application;

import com.miterix.dbhelper.DbCore;
import com.miterix.dbhelper.DbUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImDbManagerTest {

    @Test
    public void aMessageThatIsNotStoredIsNotFound() {
        DbCore.init(RuntimeEnvironment.getApplication());
        DbUtil.resetQfMessageHelper();
        ImDbManager.INSTANCE.setImId("me_im");
        assertNull(ImDbManager.INSTANCE.getMessageById("404"));
    }
}
