/*
 * Base activity that owns a full-screen, non-cancelable progress loader dialog and a single error
 * dialog, and wraps every activity context with ViewPump. onCreate builds the loader, optionally
 * sets a root view, calls initViews only on a fresh start, and registers the error-dialog result
 * listener. Errors reach handleError either from subclasses or from bottom sheets, which forward
 * their view model's errors here. At most one error dialog is shown at a time, and the view
 * model's error is cleared once the dialog is shown.
 */
package com.garriria.android.ui.base

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import com.garriria.android.R
import com.garriria.android.extensions.StringRef
import com.garriria.android.network.base.InternalException
import com.garriria.android.network.base.errorMessage
import com.garriria.android.storage.sharedpreferences.PreferencesManager
import com.garriria.android.ui.dialog.generic.InfoDialog
import com.garriria.android.ui.dialog.generic.InfoDialogStyle
import com.garriria.android.utils.Constants
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.util.Locale
import javax.inject.Inject

/**
 * Subclasses supply the view model through getViewModel; returning null disables the removeError
 * call after an error is shown.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Created in onCreate before anything else, so showLoader and onDestroy can assume it is
     * initialized.
     */
    private lateinit var mProgressLoaderDialog: Dialog
    @Inject
    lateinit var preferenceManager: PreferencesManager
    private var previousLoaderValue = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: the loader is lateinit, and subclasses may call showLoader while their
        // views are set up.
        initProgressLoaderDialog()
        getRootView()?.let {
            setContentView(it)
        }
        // Skipped when restoring state, since the restored views and fragments already carry their
        // previous setup.
        if (savedInstanceState == null) {
            initViews()
        }
        initDialogsListeners()

    }

    private fun initProgressLoaderDialog() {
        mProgressLoaderDialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_progress_loader)
            window?.run {
                attributes?.windowAnimations = R.style.EldDialogAnimation
                setDimAmount(Constants.PROGRESS_LOADER_DIM)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                setBackgroundDrawableResource(R.color.progress_loader_background)
                // Together with the transparent background colour and dim amount, this makes the
                // loader cover the whole screen rather than appearing as a small card.
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setGravity(Gravity.CENTER)
            }
            // Back presses and outside touches cannot close the loader; only showLoader(false) or
            // onDestroy dismisses it.
            setCancelable(false)
            create()
        }

    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not still attached when the
        // activity goes away.
        mProgressLoaderDialog.dismiss()
        super.onDestroy()
    }

    /**
     * Nullable overload for LiveData values; null is treated like false, so a missing value hides
     * the loader.
     */
    fun showLoader(show: Boolean?) {
        when (show) {
           true -> mProgressLoaderDialog.show()
            else-> mProgressLoaderDialog.dismiss()
        }
    }
    fun showLoader(show: Boolean) {
        when (show) {
            true -> mProgressLoaderDialog.show()
            else-> mProgressLoaderDialog.dismiss()
        }
    }

    internal fun handleError(throwable: Throwable?) {
        throwable?.let {
            // Both checks guard against stacking dialogs: if one tagged ERROR_DIALOG is already
            // added or visible, the new error is dropped and stays in the view model.
            if (InfoDialog().getDialog(supportFragmentManager, ERROR_DIALOG).isVisible.not() &&
                    InfoDialog().getDialog(supportFragmentManager, ERROR_DIALOG).isAdded.not()) {
                displayDialog(it)
                getViewModel()?.removeError()
            }
        }
    }

    private fun displayDialog(throwable: Throwable) {

        InfoDialog().getDialog(supportFragmentManager, ERROR_DIALOG).apply {
            setStyle(InfoDialogStyle.INFO)
            setTitle(StringRef(R.string.global_error))
            // A SessionExpired error gets a non-cancelable dialog with a log-out button and relays
            // true for the logout flag; every other error is auto-cancelable and relays false.
            if (throwable is InternalException.SessionExpired) {
                setFirstBtnText(StringRef(R.string.menu_log_out))
                relayResult(bundleOf(ERROR_DIALOG_LOGOUT_CHECK to true))
                setAutoCancel(false)
                setMessage(StringRef(R.string.global_your_session_has_expired))
            } else {
                setFirstBtnText(StringRef(R.string.global_ok))
                relayResult(bundleOf(ERROR_DIALOG_LOGOUT_CHECK to false))
                setAutoCancel(true)
                // InternalException subtypes use their own errorMessage; any other throwable uses
                // its message, so a null message appears as the text "null".
                setMessage(StringRef(stringParam = if (throwable is InternalException) throwable.errorMessage(this@BaseActivity) else throwable.message.toString()))
            }
            setBtnsAllCaps(true)
            show(supportFragmentManager, ERROR_DIALOG)
        }

    }

    private fun initDialogsListeners() {
        // Registered with this activity as lifecycle owner, so results are delivered only while it
        // is at least started.
        supportFragmentManager.setFragmentResultListener(ERROR_DIALOG, this, FragmentResultListener { _, bundle ->
            // The relayed logout flag and the pressed button are read but not acted on.
            val isSessionExpired = InfoDialog.getRelayResult(bundle)?.getBoolean(ERROR_DIALOG_LOGOUT_CHECK)
            val isFirstButton = InfoDialog.getResult(bundle) == "FIRST_BTN"
        })
    }

    override fun attachBaseContext(newBase: Context?) {
        // Without the wrap, ViewPump interceptors would not apply to views inflated in this
        // activity.
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    /**
     * Changes the process-wide default locale and the given context's resources; with a null
     * context only the default locale changes.
     */
    fun setLocale(context: Context?, languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.setLocale(locale)
        context?.resources?.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    abstract fun getViewModel(): BaseViewModel?
    protected open fun initViews() {}
    protected open fun getRootView(): View? = null
    private val ERROR_DIALOG = "ERROR_DIALOG"
    private val ERROR_DIALOG_LOGOUT_CHECK = "ERROR_DIALOG_LOGOUT_CHECK"

}
