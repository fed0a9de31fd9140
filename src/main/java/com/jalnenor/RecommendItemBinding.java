/*
 * Data-binding class for one recommended-person row: bind() finds the selection icon, avatar,
 * follow button, name and level row under a LinearLayout root, and executeBindings() fills them
 * from a PersonEntity. The entity comes from setItemModel or from setVariable with BR.itemModel.
 * Only its username and tags are read here; the whole entity, which may be null, goes to the
 * helpers that set the selection icon, the avatar and the follow button.
 */
package com.jalnenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.follow.FollowRecommendModelKt;
import com.jalnenor.follow.LayerIconsAvatarDelegate;
import com.jalnenor.follow.UserLevelLayoutDelegate;
import com.jalnenor.follow.WidgetsDelegateKt;
import com.jalnenor.follow.entity.PersonEntity;
import com.pelmevex.app204634.BR;
import com.pelmevex.app204634.R;

/**
 * Binds the views of layout item_follow_recommend and writes the item's person into them.
 */
public class RecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView followParticipate;

  @NonNull
  public final LayerIconsAvatarDelegate ivAvatar;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UserLevelLayoutDelegate userLevel;

  @Nullable
  private PersonEntity mItemModel;

  private RecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView followParticipate, @NonNull LayerIconsAvatarDelegate ivAvatar,
      @NonNull TextView tvFollow, @NonNull TextView tvName, @NonNull UserLevelLayoutDelegate userLevel) {
    super(null, rootView, 0);
    this.followParticipate = followParticipate;
    this.ivAvatar = ivAvatar;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.userLevel = userLevel;
  }

  /**
   * Stores the entity without scheduling a rebind, so nothing changes on screen until
   * executeBindings runs.
   */
  public void setItemModel(@Nullable PersonEntity itemModel) {
    this.mItemModel = itemModel;
  }

  public PersonEntity getItemModel() {
    return mItemModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false, and a value that is not a PersonEntity makes the cast throw
    // ClassCastException.
    if (BR.itemModel == variableId) {
      setItemModel((PersonEntity) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // A null entity is still passed to switchSelectState, loadAvatar and changeItemFollowState, so
    // those helpers receive null whenever no item is set.
    PersonEntity itemModel = mItemModel;
    FollowRecommendModelKt.switchSelectState(followParticipate, itemModel);
    WidgetsDelegateKt.loadAvatar(ivAvatar, itemModel);
    // With no entity the name is cleared and addUserGroup is given null tags.
    tvName.setText(itemModel == null ? null : itemModel.getUsername());
    WidgetsDelegateKt.addUserGroup(userLevel, itemModel == null ? null : itemModel.getTags());
    FollowRecommendModelKt.changeItemFollowState(tvFollow, itemModel);
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent's layout params still apply, and the view is then added
    // by hand; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_follow_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so the exception below names the first missing view, in the
    // order selection icon, avatar, follow, name, level.
    missingId: {
      id = R.id.follow_participate;
      ImageView followParticipate = ViewBindings.findChildViewById(rootView, id);
      if (followParticipate == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LayerIconsAvatarDelegate ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_level;
      UserLevelLayoutDelegate userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new RecommendItemBinding((LinearLayout) rootView, followParticipate, ivAvatar,
          tvFollow, tvName, userLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
