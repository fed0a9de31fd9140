/*
 * Collects the views of the fragment_home_topic_innestedscroll layout into final fields after
 * checking that each one exists. inflate builds the tree from that layout and forwards its root to
 * bind; bind can also be called directly on a tree inflated elsewhere. Lookups run from
 * ll_topic_top to tv_topic_name, and the first absent id stops the process with a
 * NullPointerException naming it. The root must be a SwipeRefreshLayout, which doubles as the
 * swiperefreshlayoutTopic field.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.coodinator.NestedCoordinatorLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/** LCOV_EXCL_START */
public final class FragmentHomeTopicInnestedscrollBinding implements ViewBinding {
  /**
   * Returned by getRoot. Since bind casts its argument to SwipeRefreshLayout, binding a tree whose
   * top is another class throws ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llTopicTop;

  @NonNull
  public final NestedCoordinatorLayout nestedCoordinatorlayout;

  @NonNull
  public final RecyclerView recyclerviewTopic;

  @NonNull
  public final SimpleDraweeView smvTopic;

  /**
   * Refers to the root itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefreshlayoutTopic;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final TextView tvTopicGo;

  @NonNull
  public final TextView tvTopicName;

  private FragmentHomeTopicInnestedscrollBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llTopicTop, @NonNull NestedCoordinatorLayout nestedCoordinatorlayout,
      @NonNull RecyclerView recyclerviewTopic, @NonNull SimpleDraweeView smvTopic,
      @NonNull SwipeRefreshLayout swiperefreshlayoutTopic, @NonNull TextView tvTopicContent,
      @NonNull TextView tvTopicGo, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.llTopicTop = llTopicTop;
    this.nestedCoordinatorlayout = nestedCoordinatorlayout;
    this.recyclerviewTopic = recyclerviewTopic;
    this.smvTopic = smvTopic;
    this.swiperefreshlayoutTopic = swiperefreshlayoutTopic;
    this.tvTopicContent = tvTopicContent;
    this.tvTopicGo = tvTopicGo;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTopicInnestedscrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a tree with no parent and layout parameters taken only
    // from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopicInnestedscrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned View is the layout root. With true the
    // inflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_home_topic_innestedscroll, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTopicInnestedscrollBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when breaking out of the block.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // naming the view that was being searched for.
    missingId: {
      id = R.id.ll_topic_top;
      LinearLayout llTopicTop = (LinearLayout) rootView.findViewById(id);
      if (llTopicTop == null) {
        break missingId;
      }

      id = R.id.nested_coordinatorlayout;
      // The cast is to the app's own NestedCoordinatorLayout, so a plain CoordinatorLayout at this
      // id in the layout would fail with ClassCastException.
      NestedCoordinatorLayout nestedCoordinatorlayout =
          (NestedCoordinatorLayout) rootView.findViewById(id);
      if (nestedCoordinatorlayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_topic;
      RecyclerView recyclerviewTopic = (RecyclerView) rootView.findViewById(id);
      if (recyclerviewTopic == null) {
        break missingId;
      }

      id = R.id.smv_topic;
      SimpleDraweeView smvTopic = (SimpleDraweeView) rootView.findViewById(id);
      if (smvTopic == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-view path, and id
      // still holds R.id.smv_topic here.
      SwipeRefreshLayout swiperefreshlayoutTopic = (SwipeRefreshLayout) rootView;

      id = R.id.tv_topic_content;
      TextView tvTopicContent = (TextView) rootView.findViewById(id);
      if (tvTopicContent == null) {
        break missingId;
      }

      id = R.id.tv_topic_go;
      TextView tvTopicGo = (TextView) rootView.findViewById(id);
      if (tvTopicGo == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = (TextView) rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      return new FragmentHomeTopicInnestedscrollBinding((SwipeRefreshLayout) rootView, llTopicTop,
          nestedCoordinatorlayout, recyclerviewTopic, smvTopic, swiperefreshlayoutTopic,
          tvTopicContent, tvTopicGo, tvTopicName);
    }
    // Resolves the id to its resource name for the message; for example, a missing tv_topic_go
    // view is reported by that name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
/** LCOV_EXCL_STOP */
