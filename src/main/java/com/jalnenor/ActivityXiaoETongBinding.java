/*
 * Data binding for the XiaoE page. It holds the container, back, close, share and title views, and
 * routes their taps to the activity obtained from the delegate. It also keeps the title text in
 * step with the view model's title LiveData while a lifecycle owner is set. setViewModel and
 * setLifecycleOwner both rerun executeBindings, which moves the single title observer to the
 * current LiveData and owner. The views are resolved by bind(), which fails fast with the resource
 * name of the first missing view.
 */
package com.jalnenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.xiaoetong.XiaoETongActivityDelegate;
import com.jalnenor.xiaoetong.XiaoEViewModel;
import com.pelmevex.app204634.BR;
import com.pelmevex.app204634.R;

/**
 * Binds the views of layout activity_xiao_e_tong: the toolbar buttons call the activity through
 * the delegate, and the title follows the view model's title.
 */
public class ActivityXiaoETongBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read on every tap, so it may be set after construction; while it is null, taps are ignored.
   */
  @Nullable
  private XiaoETongActivityDelegate mActivityDelegate;

  @Nullable
  private XiaoEViewModel mViewModel;

  /**
   * The LiveData the title observer is attached to right now, kept so that it can be detached when
   * the view model or lifecycle owner changes.
   */
  @Nullable
  private LiveData<String> mTitleLiveData;

  /**
   * A single observer instance is reused so that removeObserver can detach exactly what observe
   * attached.
   */
  private final Observer<String> mTitleObserver = new Observer<String>() {
    @Override
    public void onChanged(String title) {
      tvTitle.setText(title);
    }
  };

  private ActivityXiaoETongBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    super(null, rootView, 1);
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mActivityDelegate != null) {
          mActivityDelegate.getActivity().clickBack();
        }
      }
    });
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mActivityDelegate != null) {
          mActivityDelegate.getActivity().clickClose();
        }
      }
    });
    tvShare.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mActivityDelegate != null) {
          mActivityDelegate.getActivity().clickShare();
        }
      }
    });
  }

  /**
   * Does not rerun executeBindings, because only the click listeners read the delegate, and they
   * read it at tap time.
   */
  public void setActivityDelegate(@Nullable XiaoETongActivityDelegate activityDelegate) {
    this.mActivityDelegate = activityDelegate;
  }

  public XiaoETongActivityDelegate getActivityDelegate() {
    return mActivityDelegate;
  }

  /**
   * Rebinds at once, so the title and the observed LiveData switch to the new view model, or are
   * cleared when it is null.
   */
  public void setViewModel(@Nullable XiaoEViewModel viewModel) {
    this.mViewModel = viewModel;
    executeBindings();
  }

  public XiaoEViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Returns false for any variable id this layout does not declare.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.activityDelegate == variableId) {
      setActivityDelegate((XiaoETongActivityDelegate) variable);
      return true;
    }
    if (BR.viewModel == variableId) {
      setViewModel((XiaoEViewModel) variable);
      return true;
    }
    return false;
  }

  /**
   * Any existing observation is tied to the previous owner, so it is detached and the field is
   * cleared. That makes executeBindings see a different LiveData and observe again with the new
   * owner.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    if (mTitleLiveData != null) {
      mTitleLiveData.removeObserver(mTitleObserver);
      mTitleLiveData = null;
    }
    executeBindings();
  }

  /**
   * Observes the title only while a lifecycle owner is set. Without one, the current value is
   * copied once and later changes are missed. The text is also set directly, so the present title
   * shows before the observer first fires.
   */
  @Override
  protected void executeBindings() {
    LiveData<String> titleLiveData = mViewModel == null ? null : mViewModel.getTitleLiveData();
    if (titleLiveData != mTitleLiveData) {
      if (mTitleLiveData != null) {
        mTitleLiveData.removeObserver(mTitleObserver);
      }
      mTitleLiveData = null;
      if (titleLiveData != null && getLifecycleOwner() != null) {
        titleLiveData.observe(getLifecycleOwner(), mTitleObserver);
        mTitleLiveData = titleLiveData;
      }
    }
    tvTitle.setText(titleLiveData == null ? null : titleLiveData.getValue());
  }

  @NonNull
  public static ActivityXiaoETongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added by hand. parent must not be null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityXiaoETongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xiao_e_tong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before checking, so after the labeled break, id names the first missing
   * view. The root must be a LinearLayout, or the cast throws.
   */
  @NonNull
  public static ActivityXiaoETongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityXiaoETongBinding((LinearLayout) rootView, flContainer, ivBack, ivClose,
          tvShare, tvTitle);
    }
    // Turns the numeric id into its resource name so that the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
