// Stand-in for the unserved androidx.databinding:databinding-runtime (see BaseObservable).
package androidx.databinding;

import android.view.View;

/**
 * Makes the binding of an inflated layout. The app's androidx.databinding.DataBinderMapperImpl
 * knows its layouts.
 */
public abstract class DataBinderMapper {
    /** The binding of layoutId over its inflated root view, or null when the layout has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The layout id for a root tag such as "layout/tabbed_weather_0", or 0 when none matches. */
    public abstract int getLayoutId(String tag);
}
