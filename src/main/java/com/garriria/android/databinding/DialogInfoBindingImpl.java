/*
 * Binds the info dialog: title and message texts, a checkbox with its label, four buttons, and a
 * LottieAnimationView driven by the String variable lottieSource. Bit 0x1 marks a change to
 * lottieSource and bit 0x2 a full invalidate. Either bit runs the same block in executeBindings,
 * which sets the view to GONE for null and to VISIBLE with the named animation otherwise.
 */
package com.garriria.android.databinding;
import com.garriria.android.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class DialogInfoBindingImpl extends DialogInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The views with ids fill slots 2 to 9. Slot 0 is the root, and slot 1 is the Lottie view,
        // which has no entry here and is kept in mboundView1.
        sViewsWithIds.put(R.id.info_title, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.cb_check_message, 4);
        sViewsWithIds.put(R.id.tv_check_message, 5);
        sViewsWithIds.put(R.id.btn_first, 6);
        sViewsWithIds.put(R.id.btn_second, 7);
        sViewsWithIds.put(R.id.btn_third, 8);
        sViewsWithIds.put(R.id.btn_fourth, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView mboundView1;
    // variables
    // variable ids (the app has no generated BR class; same numbers as BR would have)
    private static final int BR_lottieSource = 2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Held privately; executeBindings is the only code here that changes its animation and
        // visibility.
        this.mboundView1 = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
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
        // Unknown ids return false. A value that is not a String throws ClassCastException at the
        // cast.
        if (BR_lottieSource == variableId) {
            setLottieSource((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first and then sets bit 0x1 under the lock, so the rebind it requests reads
     * the new source.
     */
    public void setLottieSource(@Nullable java.lang.String LottieSource) {
        this.mLottieSource = LottieSource;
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
        java.lang.String lottieSource = mLottieSource;
        boolean lottieSourceJavaLangObjectNull = false;
        // Defaults to 0, which equals View.VISIBLE, but it is used only inside the block where it
        // has just been computed.
        int lottieSourceJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers both the lottieSource bit and the invalidate bit, so the first pass
        // after construction applies the current source even if it was never set.
        if ((dirtyFlags & 0x3L) != 0) {

                // read lottieSource != null
                lottieSourceJavaLangObjectNull = (lottieSource) != (null);
                // read lottieSource != null ? View.VISIBLE : View.GONE
                lottieSourceJavaLangObjectNullViewVISIBLEViewGONE = ((lottieSourceJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            // Lottie fails on a null asset name, so the animation is set only for a source
            if (lottieSourceJavaLangObjectNull) {
                this.mboundView1.setAnimation(lottieSource);
            }
            // Visibility is applied whether or not the animation changed. Example: after
            // setLottieSource(null), a pass sees flags 0x1, skips setAnimation and sets the view
            // to GONE; a later non-null source loads that asset and sets VISIBLE.
            this.mboundView1.setVisibility(lottieSourceJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lottieSource
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
