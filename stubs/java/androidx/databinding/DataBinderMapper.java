/*
 * Stand-in for androidx.databinding.DataBinderMapper of androidx.databinding:databinding-runtime
 * (not served here): maps a layout id to the binding class generated for it. Only the members the
 * app's generated mappers implement are kept (no merge-layout or BR lookups).
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding for the inflated root view of layoutId, or null when this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The layout id for a root tag "layout/<name>_0", or 0 when this mapper does not know it. */
    public abstract int getLayoutId(String tag);
}
