/*
 * Bottom bar of the post editor that works on a shared PublishForumPageData. setDataAndListener
 * must run before any tap does anything. It stores the activity and page, builds the emoji panel,
 * and sets the click handlers. The vote entry edits items_data at index 1 and reports to
 * voteChangeListener. Emoji and topic picks go into the RichEditor given to bindWithEditor. The
 * attachment entry starts a file picker for the host activity.
 */
package com.pelmevex.app204634.newforum.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.cyrofen.base.entity.TopicSearchResult;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.miterix.utilslibrary.KeyboardUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.ChooseSpecialTopicActivity;
import com.pelmevex.app204634.emoji.model.Emojicon;
import com.pelmevex.app204634.newforum.activity.AddVotingActivity;
import com.pelmevex.app204634.newforum.entity.ForumItemEntity;
import com.pelmevex.app204634.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app204634.newforum.entity.PublishForumPageData;
import com.pelmevex.app204634.newforum.entity.PublishInitConfig;

/**
 * Bottom bar of the post editor: emoji panel, vote (items_data[1]), attachment (picked files come
 * back to the page as request 1111) and, for a board with special topics, the special topic entry.
 */
public class PostDetailBottomTextNav2 extends LinearLayout {

    public interface VoteChangeListener {
        void change(PublishForumPageData pageParmer);
    }

    /**
     * The picker result arrives in the host activity's onActivityResult under this code, not in
     * this view.
     */
    public static final int REQUEST_CODE_FUJIAN = 1111;

    public LinearLayout ll_daohang;
    private TextView tvEmoji;
    private TextView tvVote;
    private TextView tvFujian;
    private TextView tvSpecialTopic;
    private View vZheZao;
    private ExpressionView expressionView;
    private Activity activity;
    private PublishForumPageData pageData;
    /**
     * Set by bindWithEditor; emoji and topic picks are dropped while it is null.
     */
    private RichEditor editor;
    private VoteChangeListener voteChangeListener;

    public PostDetailBottomTextNav2(Context context) {
        this(context, null);
    }

    /**
     * The constructor only looks views up and sets no listeners, so the bar does nothing until
     * setDataAndListener runs.
     */
    public PostDetailBottomTextNav2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_post_detail_bottom_text_nav2, this);
        ll_daohang = findViewById(R.id.ll_daohang);
        tvEmoji = findViewById(R.id.tv_nav_emoji);
        tvVote = findViewById(R.id.tv_nav_vote);
        tvFujian = findViewById(R.id.tv_nav_fujian);
        tvSpecialTopic = findViewById(R.id.tv_nav_special_topic);
        vZheZao = findViewById(R.id.v_nav_zhe_zhao);
        expressionView = findViewById(R.id.expression_view_nav);
    }

    public void setVoteChangeListener(VoteChangeListener voteChangeListener) {
        this.voteChangeListener = voteChangeListener;
    }

    public void bindWithEditor(RichEditor editor) {
        this.editor = editor;
    }

    /**
     * The activity is cast to FragmentActivity, so any other Activity throws ClassCastException.
     * pageData must be non-null with a non-null items_data list.
     */
    public void setDataAndListener(final Activity activity, final PublishForumPageData pageData, PublishInitConfig config, ForumPublishPageParmer pageParmer) {
        this.activity = activity;
        this.pageData = pageData;
        expressionView.initView(((FragmentActivity) activity).getSupportFragmentManager(), new DataCallback<Emojicon>() {
            @Override
            public void getData(Emojicon data) {
                if (editor != null) {
                    editor.insertText(data.getEmojiStr());
                }
            }
        });
        tvEmoji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is hidden before the panel is shown. Hiding the panel again
                // does not reopen the keyboard.
                if (expressionView.getVisibility() == View.VISIBLE) {
                    hideExpressionView();
                } else {
                    KeyboardUtils.hideSoftInput(activity);
                    expressionView.setVisibility(View.VISIBLE);
                }
            }
        });
        tvVote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The vote occupies items_data index 1. With [content] the size is 1, so a new
                // TYPE_VOTE_3 entity is prepared. With [content, vote] the entity at index 1 is
                // edited.
                final boolean hasVote = PostDetailBottomTextNav2.this.pageData.items_data.size() > 1;
                ForumItemEntity entity;
                if (hasVote) {
                    entity = PostDetailBottomTextNav2.this.pageData.items_data.get(1);
                } else {
                    entity = new ForumItemEntity();
                    entity.setType(ForumItemEntity.TYPE_VOTE_3);
                }
                AddVotingActivity.Instance.navToActivity(activity, hasVote, hasVote, entity, new DataCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity data) {
                        PublishForumPageData page = PostDetailBottomTextNav2.this.pageData;
                        // With no vote, the result is appended, which lands at index 1 when the
                        // list holds one item. With a vote, a null result removes it and any other
                        // result replaces it.
                        if (!hasVote) {
                            page.items_data.add(data);
                        } else if (data == null) {
                            page.items_data.remove(1);
                        } else {
                            page.items_data.set(1, data);
                        }
                        // The label is refreshed before the listener sees the changed page.
                        updateUi();
                        if (voteChangeListener != null) {
                            voteChangeListener.change(page);
                        }
                    }
                });
            }
        });
        tvFujian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // The picker accepts any MIME type but offers only files that can be opened as a
                // stream.
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                activity.startActivityForResult(intent, REQUEST_CODE_FUJIAN);
            }
        });
        // Sets the vote label to match the page at bind time.
        updateUi();
    }

    /**
     * Re-running the full setup replaces every click handler and rebuilds the emoji pager adapter.
     */
    public void updateDataAndListener(Activity activity, PublishForumPageData pageData, PublishInitConfig config, ForumPublishPageParmer pageParmer) {
        setDataAndListener(activity, pageData, config, pageParmer);
    }

    /**
     * The special topic entry shows for a page of a special topic category (sid); the topic picked
     * goes into the text.
     */
    public void dealWithSpecialTopic(final Activity activity, final PublishForumPageData pageData, PublishInitConfig config, ForumPublishPageParmer pageParmer) {
        // The entry shows only for sid > 0. The click reads sid from the pageData passed here, not
        // from the field set by setDataAndListener.
        tvSpecialTopic.setVisibility(pageData.sid > 0 ? View.VISIBLE : View.GONE);
        tvSpecialTopic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseSpecialTopicActivity.naveToActivity(activity, pageData.sid, new DataCallback<TopicSearchResult>() {
                    @Override
                    public void getData(TopicSearchResult data) {
                        // A null result, or no bound editor, leaves the text unchanged.
                        if (editor != null && data != null) {
                            editor.insertText(data.getTitle());
                        }
                    }
                });
            }
        });
    }

    /**
     * The vote entry reads 编辑投票 while the page holds a vote.
     */
    public void updateUi() {
        // Before setDataAndListener runs, pageData is null and the plain label is shown.
        if (pageData != null && pageData.items_data.size() > 1) {
            tvVote.setText("编辑投票");
        } else {
            tvVote.setText("投票");
        }
    }

    public void hideExpressionView() {
        expressionView.setVisibility(View.GONE);
    }

    /**
     * The emoji tab is drawn unselected whenever the keyboard is reported shown. When it is
     * reported hidden, the tab is selected only if the panel is visible.
     */
    public void keyBoardShow() {
        tvEmoji.setSelected(false);
    }

    public void keyBoardHidden() {
        tvEmoji.setSelected(expressionView.getVisibility() == View.VISIBLE);
    }

    public void showZheZao(boolean show) {
        vZheZao.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
