/*
 * Data-binding class for one hot-search row: bind() finds the divider and three text views under a
 * LinearLayout root, and executeBindings() copies a TopSearchItemModel into them. The model
 * arrives through setModel or through setVariable with BR.model. Its search item fills the cursor,
 * the content and the subscript, and its divider flag shows or hides the divider.
 */
package com.jalnenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.supersearch.TopSearchItemModel;
import com.jalnenor.supersearch.TopSearchItemModelKt;
import com.pelmevex.app204634.BR;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.powerfusearch.entity.TopSearchItemEntity;

/**
 * Binds the views of layout item_hot_search and writes the model's search item into them.
 */
public class ItemHotSearchBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCursor;

  @NonNull
  public final TextView tvSubscript;

  @Nullable
  private TopSearchItemModel mModel;

  private ItemHotSearchBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvContent, @NonNull TextView tvCursor, @NonNull TextView tvSubscript) {
    super(null, rootView, 0);
    this.divider = divider;
    this.tvContent = tvContent;
    this.tvCursor = tvCursor;
    this.tvSubscript = tvSubscript;
  }

  /**
   * Only stores the model and schedules nothing, so the views keep their old content until
   * executeBindings runs again.
   */
  public void setModel(@Nullable TopSearchItemModel model) {
    this.mModel = model;
  }

  @Nullable
  public TopSearchItemModel getModel() {
    return mModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false, and a value of another type makes the cast throw
    // ClassCastException.
    if (BR.model == variableId) {
      setModel((TopSearchItemModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    TopSearchItemModel model = mModel;
    TopSearchItemEntity item = null;
    Boolean dividerShow = null;
    if (model != null) {
      // Each LiveData is read once with getValue, so a later change shows only on the next binding
      // pass.
      item = model.getSearchItem().getValue();
      dividerShow = model.getDividerShow().getValue();
    }
    // A null item or a null cursor clears the text; otherwise a cursor of 3 is shown as "3".
    tvCursor.setText(item == null || item.getCursor() == null ? null : String.valueOf(item.getCursor()));
    tvContent.setText(item == null ? null : item.getContent());
    TopSearchItemModelKt.renderTv(tvSubscript, item);
    // Only an explicit true shows the divider; null, from no model or no value, and false both
    // give GONE.
    divider.setVisibility(Boolean.TRUE.equals(dividerShow) ? View.VISIBLE : View.GONE);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent's layout params still apply, and the view is then added
    // by hand; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so the exception below names the first missing view, in
    // the order divider, content, cursor, subscript.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cursor;
      TextView tvCursor = ViewBindings.findChildViewById(rootView, id);
      if (tvCursor == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      TextView tvSubscript = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscript == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemHotSearchBinding((LinearLayout) rootView, divider, tvContent, tvCursor,
          tvSubscript);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
