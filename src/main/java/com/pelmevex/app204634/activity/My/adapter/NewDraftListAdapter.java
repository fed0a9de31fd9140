/*
 * Shows the user's saved drafts in a multi-type RecyclerView list, with one binder for each kind
 * of draft: old forum posts, new forum posts, image or video posts, and posts that failed to
 * publish. convert reads each item's type and calls the matching bind method. Each bind method
 * fills in the title, content and edit time. It also attaches click handlers that reopen the right
 * publishing screen for that draft, or open a delete dialog that removes the row from mData and
 * the draft from the database. Rows for failed posts have a refund button. The tap goes from
 * RefundClickListener to RefundConfirmListener and then to refundPublishFailDraft, which calls
 * ForumApi. The static accessors give those listener classes the adapter's activity, context and
 * data.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.ForumPublishActivity;
import com.pelmevex.app204634.activity.My.MyDraftActivity;
import com.pelmevex.app204634.activity.Pai.PaiPublishActivity;
import com.pelmevex.app204634.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app204634.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app204634.newforum.entity.OldPublishForumPageData;
import com.pelmevex.app204634.wedgit.DraftDeleteDialog;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.newforum.entity.PublishForumPageData;
import com.pelmevex.app204634.entity.my.PublishFailDraftEntity;
import com.pelmevex.app204634.entity.pai.PaiPublishPageData;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.NumberUtils;
import com.pelmevex.app204634.util.Utils;
import com.cyrofen.qfui.recycleview.adapter.BaseMultiItemQuickAdapter;
import com.cyrofen.qfui.rlayout.RTextView;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.utilslibrary.ActivityUtils;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.Date;
import java.util.List;

import app.api.ForumApi;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;

import com.miterix.dbhelper.DbUtil;
import com.pelmevex.app204634.service.DBService;

import com.pelmevex.app204634.util.DateUtil;

/**
 * Each item's getItemType result picks the layout registered in the constructor and the bind
 * method that convert calls.
 */
public class NewDraftListAdapter extends BaseMultiItemQuickAdapter<NewDraftDelegateEntity, BaseView> {
    /**
     * These values are compared with NewDraftDelegateEntity.getItemType in convert, so they must
     * match the types the entities report.
     */
    public static final int TYPE_OLD_FORUM = 0;
    public static final int TYPE_NEW_FORUM = 1;
    public static final int TYPE_RESERVED = 2;
    public static final int TYPE_PAI = 3;

    /**
     * Failed posts use their own layout, which has the refund button and no delete or publish
     * controls.
     */
    public static final int TYPE_FAIL = 4;

    /**
     * Used as the launch context for every publishing screen and for the refund dialog.
     */
    public MyDraftActivity activity;

    /**
     * Both forum types share item_my_draft, so their bind methods look up the same view IDs.
     */
    public NewDraftListAdapter(MyDraftActivity activity, List<NewDraftDelegateEntity> data) {
        super(data);
        this.activity = activity;
        addItemType(TYPE_OLD_FORUM, R.layout.item_my_draft);
        addItemType(TYPE_NEW_FORUM, R.layout.item_my_draft);
        addItemType(TYPE_PAI, R.layout.item_my_draft_image);
        addItemType(TYPE_FAIL, R.layout.item_my_draft_fail);//item_my_draft_fail


    }

    /**
     * The static helpers below let the refund listener classes reach the adapter's state. All the
     * context getters return the same mContext.
     */
    public static MyDraftActivity getActivity(NewDraftListAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Called by RefundConfirmListener once the user confirms the refund.
     */
    public static void refundFailDraft(NewDraftListAdapter adapter, PublishFailDraftEntity entity, BaseView view) {
        adapter.refundPublishFailDraft(entity, view);
    }

    public static Context getOkStringContext(NewDraftListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getCancelStringContext(NewDraftListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getSuccessToastContext(NewDraftListAdapter adapter) {
        return adapter.mContext;
    }

    public static List getDraftList(NewDraftListAdapter adapter) {
        return adapter.mData;
    }

    public static Context getFailToastContext(NewDraftListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getRefundToastContext(NewDraftListAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Binds a failed post: its forum name, title, content and last update time, plus edit, row and
     * refund handlers.
     */
    public final void bindFailDraft(BaseView helper, PublishFailDraftEntity entity, NewDraftEntity draft) {
        RTextView draftType = helper.getView(R.id.draft_type);
        TextView draftTitle = helper.getView(R.id.draft_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView draftTime = helper.getView(R.id.draft_time);
        TextView draftEdit = helper.getView(R.id.draft_edit);
        TextView draftTuikuan = helper.getView(R.id.draft_tuikuan);
        draftType.setText(entity.fname);
        draftTitle.setText(entity.title);
        tvContent.setText(entity.content);
        // entity.updated is read as seconds and scaled to milliseconds for Date. For example,
        // 1700000000 becomes 1700000000000. The value is parsed from its string form, so anything
        // that is not numeric throws NumberFormatException.
        Long createTime = Long.valueOf(entity.updated + "") * 1000;
        draftTime.setText("编辑于" + DateUtil.getTimestampString(new Date((Long) createTime)));

        // The edit button and the whole row both reopen the editor by publish_id, not by local
        // draft ID.
        draftEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                NewForumPublish2Activity.navToActivityWithPublishId(activity, entity.publish_id);
            }
        });

        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                NewForumPublish2Activity.navToActivityWithPublishId(activity, entity.publish_id);
            }
        });

        // The listener keeps this adapter, the entity and the holder, so that the later dialog and
        // request can find the row again.
        draftTuikuan.setOnClickListener(new RefundClickListener(this, entity, helper));
    }

    /**
     * Binds a new-format forum draft. items_data must hold at least one entry, because its first
     * item's text is read without a size check.
     */
    public final void bindNewForumDraft(BaseView helper, PublishForumPageData data, NewDraftEntity draft) {
        TextView draftTitle = helper.getView(R.id.draft_title);
        // An empty title hides the view so the row collapses, and the shown text goes through
        // NumberUtils.parseText first.
        if (!TextUtils.isEmpty(data.title)) {
            String sta = data.title;
            draftTitle.setVisibility(View.VISIBLE);
            draftTitle.setText(NumberUtils.parseText(mContext, draftTitle, sta, false, false));
        } else {
            draftTitle.setVisibility(View.GONE);
        }
        TextView tvContent = helper.getView(R.id.tv_content);
        if (!TextUtils.isEmpty(data.items_data.get(0).contentWithOutHtml)) {
            tvContent.setText(data.items_data.get(0).contentWithOutHtml);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        TextView draftPublish = helper.getView(R.id.draft_publish);
        // judgeIsPublishEnable(1) decides between a full-opacity enabled button and a disabled
        // button at 0.3 alpha with the other icon.
        if (data.judgeIsPublishEnable(1)){
            draftPublish.setEnabled(true);
            Drawable draw = helper.itemView.getContext().getResources().getDrawable(R.mipmap.draft_publish_enable);
            draftPublish.setAlpha(1.0f);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's minimum size first.
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            draftPublish.setCompoundDrawables(draw, null, null, null);
        }else{
            draftPublish.setAlpha(0.3f);
            draftPublish.setEnabled(false);
            Drawable draw = helper.itemView.getContext().getResources().getDrawable(R.mipmap.draft_publish_unable);
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            draftPublish.setCompoundDrawables(draw, null, null, null);

        }
        TextView draftType = helper.getView(R.id.draft_type);
        TextView draftTime = helper.getView(R.id.draft_time);
        TextView draftDelete = helper.getView(R.id.draft_delete);
        RelativeLayout rlDelete = helper.getView(R.id.rl_delete);
        // Names of 8 or more characters are cut to their first 8 plus "...". A 10-character name
        // shows 8 characters and "...", and an exactly 8-character name also gets "..." because
        // the test is < 8.
        if (data.forum_name.length() < 8) {
            draftType.setText(data.forum_name);
        } else {
            draftType.setText(data.forum_name.substring(0, 8) + "...");
        }
        draftTime.setText("编辑于" + DateUtil.getTimestampString(draft.getTime()));
        // The row tap closes any open NewForumPublish2Activity before opening one built from this
        // draft.
        helper.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** 跳转 */

                ActivityUtils.finishActivity(NewForumPublish2Activity.class);

                NewForumPublish2Activity.navToActivityFromDraft(activity, draft);
            }
        });
        // The delete text and its surrounding layout both open the same confirmation dialog.
        draftDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDeleteConfirmDialog(helper, draft);
            }
        });
        rlDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDeleteConfirmDialog(helper, draft);
            }
        });
        // Holders are reused between rows, so visibility is set on every bind and not left from a
        // previous item.
        draftPublish.setVisibility(View.VISIBLE);
        draftDelete.setVisibility(View.VISIBLE);
        // The root of item_my_draft must be a SwipeMenuLayout or this cast fails. Swiping is
        // turned off, so deleting goes only through the dialog.
        SwipeMenuLayout rlDeleteLayout = (SwipeMenuLayout) helper.itemView;
        rlDeleteLayout.setSwipeEnable(false);
    }

    /**
     * Binds an old-format forum draft. Both the publish button and the row tap lead to
     * editForumDraft, not to a direct publish.
     */
    public final void bindOldForumDraft(BaseView helper, OldPublishForumPageData data, NewDraftEntity draft) {
        TextView draftTitle = helper.getView(R.id.draft_title);
        if (!TextUtils.isEmpty(data.publishTitle)) {
            String sta = data.publishTitle;
            draftTitle.setVisibility(View.VISIBLE);
            draftTitle.setText(NumberUtils.parseText(mContext, draftTitle, sta, false, false));
        } else {
            draftTitle.setVisibility(View.GONE);
        }
        TextView tvContent = helper.getView(R.id.tv_content);
        // With an empty mAddList the content stays "" and the content view is hidden.
        String contentText = "";
        if (data.mAddList.size() > 0) {
            contentText = data.mAddList.get(0).getInputContent();
        }
        if (!TextUtils.isEmpty(contentText)) {
            tvContent.setText(contentText);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        TextView draftPublish = helper.getView(R.id.draft_publish);
        // The publish button is always shown as enabled here, since no check like
        // judgeIsPublishEnable is made for old drafts.
        draftPublish.setEnabled(true);
        Drawable draw = helper.itemView.getContext().getResources().getDrawable(R.mipmap.draft_publish_enable);
        draftPublish.setAlpha(1.0f);
        draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
        draftPublish.setCompoundDrawables(draw, null, null, null);
        draftPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editForumDraft(draft, data);
            }
        });
        TextView draftType = helper.getView(R.id.draft_type);
        TextView draftTime = helper.getView(R.id.draft_time);
        TextView draftDelete = helper.getView(R.id.draft_delete);
        RelativeLayout rlDelete = helper.getView(R.id.rl_delete);
        // fname is cut the same way as forum_name above: 8 or more characters show the first 8
        // plus "...".
        if (data.fname.length() < 8) {
            draftType.setText(data.fname);
        } else {
            draftType.setText(data.fname.substring(0, 8) + "...");
        }
        draftTime.setText("编辑于" + DateUtil.getTimestampString(draft.getTime()));
        helper.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editForumDraft(draft, data);
            }
        });
        draftDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDeleteConfirmDialog(helper, draft);
            }
        });
        rlDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDeleteConfirmDialog(helper, draft);
            }
        });
        draftPublish.setVisibility(View.VISIBLE);
        draftDelete.setVisibility(View.VISIBLE);
        SwipeMenuLayout rlDeleteLayout = (SwipeMenuLayout) helper.itemView;
        rlDeleteLayout.setSwipeEnable(false);
    }


    /**
     * Binds an image or video draft. Its type label is fixed text and the preview comes from the
     * first attached file.
     */
    public final void bindPaiDraft(BaseView helper, PaiPublishPageData data, NewDraftEntity draft) {
        TextView tvContent = helper.getView(R.id.draft_content);
        TextView tvDraftTime = helper.getView(R.id.draft_time);
        TextView tvDraftType = helper.getView(R.id.draft_type);
        TextView tvDraftDetete = helper.getView(R.id.draft_delete);
        TextView tvDraftPublish = helper.getView(R.id.draft_publish);
        RelativeLayout rlDelete = helper.getView(R.id.rl_delete);
        ImageView draftImage = helper.getView(R.id.draft_image);
        ImageView draftImagePlayer = helper.getView(R.id.draft_image_player);
        if (!TextUtils.isEmpty(data.content)) {
            String sta = data.content;
            tvContent.setVisibility(View.VISIBLE);
            // This binder passes the activity, not mContext, to parseText.
            tvContent.setText(NumberUtils.parseText(activity, tvContent, sta, false, false));
        } else {
            tvContent.setVisibility(View.GONE);
        }
        tvDraftTime.setText("编辑于" + DateUtil.getTimestampString(draft.getTime()));
        draftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tvDraftType.setText("本地圈");
        tvDraftDetete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDeleteConfirmDialog(helper, draft);
            }
        });
        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirmDialog(helper, draft);
            }
        });
        // The preview is updated only while the holder's position is inside mData. Otherwise the
        // image views keep whatever a previous bind set.
        if (helper.getAdapterPosition() < mData.size()) {
            if (data.fileEntityList.size() > 0) {
                draftImage.setVisibility(View.VISIBLE);
                // A type-2 file shows its cover image and every other type shows its own path.
                // Only type 0 hides the play icon, so a type-2 file shows both the cover and the
                // play icon.
                if (data.fileEntityList.get(0).getType() == 2) {
                    QfImage.INSTANCE.loadImage(draftImage, data.fileEntityList.get(0).getCoverImage(), ImageOptions.Companion.placeholder(R.mipmap.bg_classify_noimage).error(R.mipmap.bg_classify_noimage).build());
                } else {
                    QfImage.INSTANCE.loadImage(draftImage, data.fileEntityList.get(0).getPath(), ImageOptions.Companion.placeholder(R.mipmap.bg_classify_noimage).error(R.mipmap.bg_classify_noimage).build());
                }
                if (data.fileEntityList.get(0).getType() == 0) {//图片
                    draftImagePlayer.setVisibility(View.GONE);
                } else {
                    draftImagePlayer.setVisibility(View.VISIBLE);
                }
            } else {
                draftImagePlayer.setVisibility(View.GONE);
                draftImage.setVisibility(View.GONE);
            }
        }

        // The row tap continues only if checkBind with 2 passes and FaceAuthLimitUtil reports no
        // limit for 2. It then opens PaiPublishActivity on this draft's database ID, without
        // starting photo selection.
        helper.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

             /*****权限判断*******/

                if (!Utils.checkBind(mContext, 2)) {
                    return;
                }

                if (FaceAuthLimitUtil.INSTANCE.isLimited(2)){
                    return;
                }
                Intent intent = new Intent(activity, PaiPublishActivity.class);
                intent.putExtra("long_click_publish_text", data.isLongClickPublish);
                intent.putExtra("edit_draft_pai", true);
                intent.putExtra("edit_draft_database_id", draft.getDraftId());
                intent.putExtra("need_start_photo_select_activity", false);
                activity.startActivity(intent);
            }
        });
        // In this layout the swipe container is found by its ID instead of being cast from
        // itemView.
        SwipeMenuLayout rlDeleteLayout = helper.getView(R.id.swip_menu);
        rlDeleteLayout.setSwipeEnable(false);
    }

    /**
     * The checks are separate ifs, but each type value matches only one of them. TYPE_RESERVED or
     * any other value binds nothing.
     */
    @Override
    public void convert(@NonNull BaseView helper, NewDraftDelegateEntity item) {
        if (item.getItemType() == TYPE_OLD_FORUM) {
            bindOldForumDraft(helper, item.oldPublishForumPageData, item.draftEntity);
        }
        /*******pai圈*********/
        if (item.getItemType() == TYPE_PAI) {
            bindPaiDraft(helper, item.paiPublishPageData, item.draftEntity);
        }
        if (item.getItemType() == TYPE_NEW_FORUM) {
            bindNewForumDraft(helper, item.newforumPublishData, item.draftEntity);
        }
        if (item.getItemType() == TYPE_FAIL) {
            bindFailDraft(helper, item.publishFailDraftEntity, item.draftEntity);
        }
    }


    /**
     * position must be a valid index into mData. The whole list is refreshed instead of only the
     * removed row.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Opens ForumPublishActivity to edit an old forum draft. Any open NewForumPublish2Activity is
     * closed before the checks run, so it closes even when a check then stops the edit.
     */
    public final void editForumDraft(NewDraftEntity draft, OldPublishForumPageData data) {
        ActivityUtils.finishActivity(NewForumPublish2Activity.class);
        /*****权限判断*******/

        if (!Utils.checkBind(mContext, 1)) {
            return;
        }
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)){
            return;
        }
        Intent intent = new Intent(activity, ForumPublishActivity.class);
        intent.putExtra("edit_draft_forum", true);
        intent.putExtra("edit_draft_database_id", draft.getDraftId());
        // fid and fname are sent as strings, and a null value becomes the text "null".
        intent.putExtra("fid", data.fid + "");
        intent.putExtra("fname", data.fname + "");
        activity.startActivity(intent);
    }
    //删除草稿

    public final void showDeleteConfirmDialog(final BaseView helper, final NewDraftEntity entity) {
        final DraftDeleteDialog dialog = new DraftDeleteDialog(helper.itemView.getContext());
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeItem(helper.getAdapterPosition());
                DBService.deleteNewDraft(entity);
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Sends the refund request for the failed post's publish_id and reports the result in a toast.
     * Only a successful reply removes the row.
     */
    public final void refundPublishFailDraft(PublishFailDraftEntity draftEntity, @NonNull BaseView baseView) {

        RetrofitUtils.getInstance().create(ForumApi.class).refundPublish(draftEntity.publish_id).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
            }

            // onFail covers requests that failed to complete, and onOtherRet covers replies that
            // arrived but did not report success. Both only show a toast and leave the list
            // unchanged.
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {
                Toast.makeText(getRefundToastContext(NewDraftListAdapter.this), "退款失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int errorType) {
                Toast.makeText(getFailToastContext(NewDraftListAdapter.this), "退款失敗", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                Toast.makeText(getSuccessToastContext(NewDraftListAdapter.this), "退款成功", Toast.LENGTH_SHORT).show();
                // The row is looked up by its entity when the response arrives, so a recycled or
                // removed holder does not affect which item is taken out.
                for (int i = 0; i < mData.size(); i++) {
                    // The match is by object identity, so only the exact entity bound to the
                    // tapped row is removed, and only its first occurrence.
                    if (mData.get(i).publishFailDraftEntity == draftEntity) {
                        mData.remove(i);
                        break;
                    }
                }
                // The list refreshes even if no row matched, for example when the item was already
                // removed.
                NewDraftListAdapter.this.notifyDataSetChanged();
            }
        });


    }

}
