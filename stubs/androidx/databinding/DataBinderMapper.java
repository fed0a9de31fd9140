// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served here): maps a
// layout to its data-binding class. The build's data-binding compiler would generate
// androidx.databinding.DataBinderMapperImpl; DataBindingUtil uses that class when it exists.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId);
}
