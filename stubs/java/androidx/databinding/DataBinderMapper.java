/*
 * Stand-in for DataBinderMapper of androidx.databinding:databinding-runtime, which no registry here
 * serves: what the app's generated mapper implements, a binding class per layout id.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding for the inflated root of layoutId, or null when this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The layout id for a root tag "layout/<name>_0", or 0 when this mapper does not know it. */
    public abstract int getLayoutId(String tag);
}
