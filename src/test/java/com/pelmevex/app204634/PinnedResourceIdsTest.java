package com.pelmevex.app204634;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourceIdsTest {

    @Test
    public void numericIdsWrittenInTheCodeResolveToTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // @OnClick in LoginFragment and EditPersonInfoActivity, and the add tile of ForumPublishPhotoAdapter
        assertEquals("com.pelmevex.app204634:id/rl_finish", res.getResourceName(2131299295));
        assertEquals(R.id.tv_preview_ablum, 2131300865);
        assertEquals("com.pelmevex.app204634:mipmap/icon_company_add_image", res.getResourceName(2131558705));
        assertNotNull(res.getDrawable(2131558705, null));
    }
}
