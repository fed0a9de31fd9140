/*
 * Binds JsReplyView's view fields to child views of a given root, and clears them again through
 * ButterKnife's Unbinder contract. The constructor fills every field at once from the source view.
 * unbind nulls the same set of fields and the stored target, so both lists must change together
 * when a field is added or removed. Each binding object can be unbound only once.
 */
package com.pelmevex.app204634.wedgit.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.CircleIndicator;
import com.pelmevex.app204634.wedgit.PasteEditText;
import com.pelmevex.app204634.wedgit.WrapContentHeightViewPager;
import com.cyrofen.qfui.rlayout.RTextView;

public class JsReplyView_ViewBinding implements 	Unbinder {
    /**
     * Held from construction until unbind; null here marks a binding that is already cleared.
     */
    private JsReplyView target;

    /**
     * Each lookup finds a view by id under source and casts it to the given class. ButterKnife's
     * Utils throws, with the quoted field name in its message, if the id is absent or the view has
     * another type. A layout missing any of these fourteen ids therefore fails at bind time.
     */
    public JsReplyView_ViewBinding(JsReplyView target, View source) {
        this.target = target;

        target.imvSize = Utils.findRequiredViewAsType(source, R.id.imv_size, "field 'imvSize'", ImageView.class);
        target.tvPageTitlePre = Utils.findRequiredViewAsType(source, R.id.tv_page_title_pre, "field 'tvPageTitlePre'", TextView.class);
        target.tvPageTitleAfter = Utils.findRequiredViewAsType(source, R.id.tv_page_title_after, "field 'tvPageTitleAfter'", TextView.class);
        target.imvEmoji = Utils.findRequiredViewAsType(source, R.id.imv_emoji, "field 'imvEmoji'", ImageView.class);
        target.imvAt = Utils.findRequiredViewAsType(source, R.id.imv_at, "field 'imvAt'", ImageView.class);
        target.imvImage = Utils.findRequiredViewAsType(source, R.id.imv_image, "field 'imvImage'", ImageView.class);
        target.imvVideo = Utils.findRequiredViewAsType(source, R.id.imv_video, "field 'imvVideo'", ImageView.class);
        target.ll_niming = Utils.findRequiredViewAsType(source, R.id.ll_niming, "field 'll_niming'", RTextView.class);
        target.etReply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'etReply'", PasteEditText.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", RTextView.class);
        target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", WrapContentHeightViewPager.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
        target.RlEmojiRoot = Utils.findRequiredViewAsType(source, R.id.rl_emoji_root, "field 'RlEmojiRoot'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        JsReplyView target = this.target;
        // A second unbind call reaches this check with target already null and throws rather than
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

        target.imvSize = null;
        target.tvPageTitlePre = null;
        target.tvPageTitleAfter = null;
        target.imvEmoji = null;
        target.imvAt = null;
        target.imvImage = null;
        target.imvVideo = null;
        target.ll_niming = null;
        target.etReply = null;
        target.tvSend = null;
        target.emojiViewpager = null;
        target.circleIndicator = null;
        target.RlEmojiRoot = null;
        target.recyclerView = null;
    }
}
