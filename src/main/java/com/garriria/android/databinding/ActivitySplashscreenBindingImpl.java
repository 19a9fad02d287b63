/*
 * Binds the splash layout: a FrameLayout root, the logo ImageView and the ProgressBar
 * pbSplashProgress, plus one variable, clickHandler. Clicks on the logo pass through mCallback1
 * into _internalCallbackOnClick, which forwards them to whatever handler is set at click time. Bit
 * 0x1 marks a change to clickHandler and bit 0x2 a full invalidate. The click listener is attached
 * only in a pass that carries bit 0x2.
 */
package com.garriria.android.databinding;
import com.garriria.android.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivitySplashscreenBindingImpl extends ActivitySplashscreenBinding implements com.garriria.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the progress bar is looked up by id, at slot 2. Slot 1, the logo, has no entry in
        // this table, and the constructor clears its tag as it does the root's.
        sViewsWithIds.put(R.id.pbSplashProgress, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // variable ids (the app has no generated BR class; same numbers as BR would have)
    private static final int BR_clickHandler = 1;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public ActivitySplashscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySplashscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageEldLogo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garriria.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value that is not an IOnClickHandler throws
        // ClassCastException at the cast.
        if (BR_clickHandler == variableId) {
            setClickHandler((com.garriria.android.interfaces.IOnClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, so the next executeBindings does not reattach the click listener. It does
     * not need to, because the callback reads mClickHandler on each click. Example:
     * setClickHandler(h) leaves the flags at 0x1, executeBindings skips setOnClickListener, and a
     * later tap calls h.onClick with the logo view.
     */
    public void setClickHandler(@Nullable com.garriria.android.interfaces.IOnClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garriria.android.interfaces.IOnClickHandler clickHandler = mClickHandler;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.imageEldLogo.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.garriria.android.interfaces.IOnClickHandler clickHandler = mClickHandler;



        // With a null handler, a click does nothing instead of throwing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
