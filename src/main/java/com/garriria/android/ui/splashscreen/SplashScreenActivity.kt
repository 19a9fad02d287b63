/*
 * Runs the splash screen: it shows the logo after a short delay, asks the view model for the app
 * config, and then either blocks on a non-cancelable update dialog or opens MainActivity with that
 * config. Config results and failures come back through the view model's two LiveData streams,
 * which listenObservers routes to onAppConfig and onAppConfigFailure. The update dialog's button
 * press returns as a fragment result under FORCE_UPDATE_VERSION_DIALOG, the same key used as the
 * dialog's fragment tag.
 */
package com.garriria.android.ui.splashscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.garriria.android.R
import com.garriria.android.databinding.ActivitySplashscreenBinding
import com.garriria.android.extensions.StringRef
import com.garriria.android.extensions.gone
import com.garriria.android.extensions.observe
import com.garriria.android.extensions.orZero
import com.garriria.android.extensions.setVisibilityWithAnimation
import com.garriria.android.extensions.showSafe
import com.garriria.android.extensions.visible
import com.garriria.android.interfaces.IOnClickHandler
import com.garriria.android.network.models.config.GetConfigRes
import com.garriria.android.network.models.login.LoginRes
import com.garriria.android.ui.base.BaseActivity
import com.garriria.android.ui.base.BaseViewModel
import com.garriria.android.ui.dialog.generic.InfoDialog
import com.garriria.android.ui.dialog.generic.InfoDialogStyle
import com.garriria.android.ui.main.MainActivity
import com.garriria.android.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity<ActivitySplashscreenBinding>(), IOnClickHandler {

    private val splashViewModel: SplashViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = splashViewModel

    override fun getLayoutRes(): Int = R.layout.activity_splashscreen

    /**
     * This one string is the dialog's fragment tag and the fragment result key, so the tag given
     * to showSafe and getDialog must match the key given to setFragmentResultListener.
     */
    private val FORCE_UPDATE_VERSION_DIALOG = "FORCE_UPDATE_VERSION_DIALOG"

    override fun onCreated(instance: Bundle?) {
        // Setting a lifecycle owner lets LiveData bound in the layout update the views, and the
        // click handler serves the layout's click expressions.
        binding.lifecycleOwner = this
        binding.clickHandler = this
    }

    override fun initViews() {
        super.initViews()
        initSplashScreen()
        listenObservers()
        // The result listener is tied to this activity's lifecycle and is dropped with it, so each
        // newly created instance has to register it again.
        initDialogsListeners()
    }

    private fun initSplashScreen() {
        doLoginValidations()
    }

    private fun listenObservers() {
        with(splashViewModel) {
            observe(appConfigLiveData, ::onAppConfig)
            observe(appConfigFailure, ::onAppConfigFailure)
        }
    }

    /**
     * A failed config request skips the version check completely and never reaches MainActivity
     * from here.
     */
    private fun onAppConfigFailure(exception: Throwable) {
        checkAutoLogin()
    }

    private fun doLoginValidations() {

        // The two launches run independently: the logo and progress bar appear after 500 ms, and
        // the config request starts after 3000 ms whether or not the first launch has finished.
        // Both end with this activity, so a recreated splash starts its own.
        lifecycleScope.launch {
            delay(Constants.SPLASHSCREEN_DELAY_MS)
            binding.imageEldLogo.setVisibilityWithAnimation(View.VISIBLE)
            binding.pbSplashProgress.visible()
        }

        lifecycleScope.launch {
            delay(3000)
            splashViewModel.getAppConfig()
        }
    }

    private fun onAppConfig(appConfig: GetConfigRes?) {
        // The config is saved before the version check, so it is stored even when the update
        // dialog then blocks the app.
        preferenceManager.setConfig(appConfig)
        val minVersion = appConfig?.android?.minVersion
        // The required version is compared with the fixed number 7002: a minVersion of 7003 shows
        // the dialog, while 7002 or less goes on to MainActivity.
        if (7002 < minVersion.orZero()) {
            displayUpdateVersion().showSafe(supportFragmentManager, FORCE_UPDATE_VERSION_DIALOG)
            // The activity stays open here with only the dialog showing, so the user can only go
            // forward through the update button.
            binding.pbSplashProgress.gone()
        } else {
            startActivity(
                Intent(this, MainActivity::class.java)
                    .putExtra("UPDATE_EXTRA", splashViewModel.appConfigLiveData.value)
            )
            // Finishing means Back from MainActivity does not come back to the splash screen.
            finish()
        }
    }

    private fun checkAutoLogin() {
    }

    private fun onLoginSuccess(loginRes: LoginRes) {
    }

    private fun displayUpdateVersion(): InfoDialog {
        // The dialog is set up here but not shown, and the caller shows it under the shared tag.
        val dialog = InfoDialog()
        dialog.getDialog(supportFragmentManager, FORCE_UPDATE_VERSION_DIALOG)
        dialog.setStyle(InfoDialogStyle.INFO)
        dialog.autoCancel = false
        dialog.title = StringRef(R.string.global_update)
        dialog.cancelWithButtons(false)
        dialog.lottieSource = "update.json"
        dialog.message = StringRef(R.string.app_new_application_update_is_available)
        dialog.firstBtnText = StringRef(R.string.global_update)
        dialog.btnsAllCaps = true
        return dialog
    }

    private fun initDialogsListeners() {
        supportFragmentManager.setFragmentResultListener(FORCE_UPDATE_VERSION_DIALOG, this) { _, bundle ->
            val result = InfoDialog.getResult(bundle)
            // Only the first button opens the Play Store page for this app's package, and any
            // other result does nothing.
            if (result == "FIRST_BTN") {
                startActivity(Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                ))
            }
        }
    }

    override fun onNetworkAvailable(isAvailable: Boolean) {
    }
}
