/*
 * Checks the opened reward packet screen, which gets an EnvelopeDetail through navToActivity. One
 * case uses a plain cover (custom_cover 0) and the other a story banner (story_type 2 with one
 * story item). In both cases the award description is shown. For the plain cover, the amount is
 * shown as award_name plus award_name_unit and must fit inside its parent.
 */
package com.pelmevex.app204634.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.my.EnvelopeDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An opened reward packet shows its award, with a plain cover or a story banner on top. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RewardRedPackDetailActivityTest {

    /**
     * Parses the JSON into an EnvelopeDetail, opens the screen through navToActivity with a
     * callback that does nothing, and builds the screen from the captured intent.
     */
    private RewardRedPackDetailActivity open(String detail) {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        RewardRedPackDetailActivity.navToActivity(opener, JSON.parseObject(detail, EnvelopeDetail.class), data -> { });
        Intent intent = shadowOf(opener).getNextStartedActivity();
        return Robolectric.buildActivity(RewardRedPackDetailActivity.class, intent).setup().get();
    }

    @Test
    public void theAwardIsShownUnderAPlainCoverAndUnderAStory() {
        RewardRedPackDetailActivity plain = open("{\"custom_cover\":0,\"award_desc\":\"恭喜发财\",\"award_name\":\"8.88\",\"award_name_unit\":\"元\"}");
        assertEquals("恭喜发财", ((TextView) plain.findViewById(R.id.tv_award_desc)).getText().toString());
        TextView money = plain.findViewById(R.id.tv_money);
        // award_name "8.88" and award_name_unit are joined with no space between them.
        assertEquals("8.88元", money.getText().toString());
        // The amount must have been laid out with a height and must end within its parent's
        // bottom.
        assertTrue(money.getHeight() > 0 && money.getBottom() <= ((View) money.getParent()).getHeight());
        // A story detail has no amount fields, so only the description is checked.
        RewardRedPackDetailActivity story = open("{\"story_type\":2,\"story_items\":[{\"url\":\"http://127.0.0.1/s.jpg\"}],\"award_desc\":\"谢谢\"}");
        assertEquals("谢谢", ((TextView) story.findViewById(R.id.tv_award_desc)).getText().toString());
    }
}
