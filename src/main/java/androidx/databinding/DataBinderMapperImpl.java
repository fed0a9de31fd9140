/*
 * Binds the given view by comparing the layout id against three layouts in turn and ignores
 * bindingComponent. Any other layout id returns null, which callers must handle.
 */
package androidx.databinding;

import android.view.View;

import com.jalnenor.ActivityXiaoETongBinding;
import com.jalnenor.ItemHotSearchBinding;
import com.jalnenor.RecommendItemBinding;
import com.pelmevex.app204634.R;

/**
 * Maps the app's data-binding layouts to their binding classes, for DataBindingUtil.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
    if (layoutId == R.layout.activity_xiao_e_tong) {
      return ActivityXiaoETongBinding.bind(view);
    }
    if (layoutId == R.layout.item_follow_recommend) {
      return RecommendItemBinding.bind(view);
    }
    if (layoutId == R.layout.item_hot_search) {
      return ItemHotSearchBinding.bind(view);
    }
    return null;
  }
}
