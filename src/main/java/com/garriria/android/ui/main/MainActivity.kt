/*
 * Hosts the main screen: a pager holding the home fragment, driven by state from MainViewModel and
 * from the static AdMobAds and AppReviewManager status streams. onCreated runs initActivity, which
 * subscribes the observers, installs a back handler, builds the pager, reads an optional config
 * extra from the launching intent and, on Android 13 and later, asks for notification permission;
 * it then registers the dialog result listeners. Each InfoDialog is shown under a string constant,
 * and initDialogsListeners acts on fragment results sent under those same keys. A lifecycle
 * observer ties the view model's auto refresh to resume and pause.
 */
package com.garriria.android.ui.main

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import com.garriria.android.R
import com.garriria.android.ads.AdMobAds
import com.garriria.android.ads.AdStatus
import com.garriria.android.ads.AppReviewManager
import com.garriria.android.databinding.ActivityMainBinding
import com.garriria.android.extensions.StringRef
import com.garriria.android.extensions.observe
import com.garriria.android.extensions.orZero
import com.garriria.android.models.MainOffersModel
import com.garriria.android.network.models.config.GetConfigRes
import com.garriria.android.network.models.wallet.GetBalanceRes
import com.garriria.android.ui.base.BaseViewModel
import com.garriria.android.ui.dialog.generic.InfoDialog
import com.garriria.android.ui.dialog.generic.InfoDialogStyle
import com.garriria.android.ui.main.home.HomeFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt injects the two ad-related managers below; the AnimatorListener callbacks near the end all
 * have empty bodies.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(),
    Animator.AnimatorListener {

    @Inject
    lateinit var adMobAds: AdMobAds

    @Inject
    lateinit var appReviewManager: AppReviewManager

    /**
     * Keeps the request-money dialog to at most one showing per activity instance; the flag lives
     * only in memory, so a recreated activity starts at true again.
     */
    private var showDialog = true
    override fun getLayoutRes(): Int = R.layout.activity_main
    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; onDestroy unregisters it.
     */
    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            it.resultCode
        }
    /**
     * Also registered at construction for the same reason; the empty callback means the grant
     * outcome is not acted on here.
     */
    private val requestPermissions: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { }

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * and its LiveData replays the latest values to the new observers.
     */
    private val mViewModel: MainViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = mViewModel

    /**
     * Listeners are registered in the same creation pass as the dialogs that may be shown from
     * checkBundle, so they are in place before any button can be pressed.
     */
    override fun onCreated(instance: Bundle?) {
        checkRoot()
        initDialogsListeners()
    }

    private fun checkRoot() {
        initActivity()
    }

    private fun initActivity() {
        listenObservers()
        onBackPress()
        setupViewPager()
        checkBundle()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions.launch(
                arrayOf(
                    Manifest.permission.POST_NOTIFICATIONS,
                )
            )
        }
    }

    /**
     * Enabled from the start and bound to this activity's lifecycle, so while the activity is at
     * least STARTED a back press always closes it rather than reaching the default handling.
     */
    private fun onBackPress() {
        this.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@MainActivity.finish()
                }
            },
        )
    }

    /**
     * Android 13 and later use the typed getParcelableExtra overload; older versions use the
     * deprecated one with a safe cast, so an extra of another type yields null. A missing extra
     * also yields null and nothing happens.
     */
    private fun checkBundle() {
        val res = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("UPDATE_EXTRA", GetConfigRes::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("UPDATE_EXTRA") as? GetConfigRes
        }
        res?.let {
            onAppConfig(it)
        }
    }

    /**
     * Each observe call binds a LiveData to a handler; AdMobAds.status and AppReviewManager.status
     * are read from the classes, not from the injected instances.
     */
    private fun listenObservers() {
        observe(mViewModel.exclusiveOffers, ::onExclusiveOffers)
        observe(AdMobAds.status, ::onAdMobAds)
        observe(AppReviewManager.status, ::onAppReview)
        observe(mViewModel.getBalanceRes, ::onBalance)
        observe(mViewModel.appInstalled, ::onAppInstalled)
        observe(mViewModel.apiFinished, ::onApiFinished)
        lifecycle.addObserver(lifecycleEventObserver)
    }

    /**
     * Created during construction, so it already exists when listenObservers adds it; afterwards
     * each ON_RESUME starts auto refresh and each ON_PAUSE stops it, keeping refresh running only
     * while the activity is in the foreground.
     */
    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            mViewModel.startAutoRefresh(true)
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            mViewModel.stopAutoRefresh()
        }
    }

    internal fun onAppReview(adStatus: AdStatus?) {
        val isFinished = adStatus is AdStatus.Finished
    }

    internal fun onApiFinished(finish: Boolean?) {
        val result = finish == true
    }

    internal fun onAppInstalled(appType: MainOffersModel.AppType?) {
        appType?.let {
            mViewModel
        }
    }

    /**
     * The comparison is strict: a currentVersion of 7003 shows the update dialog, while 7002 or
     * lower does not.
     */
    private fun onAppConfig(appConfig: GetConfigRes?) {
        val shouldUpdate = 7002 < appConfig?.android?.currentVersion.orZero()
        if (shouldUpdate) {
            val dialog = displayUpdateVersion()
            dialog.show(supportFragmentManager, UPDATE_VERSION_DIALOG)
        }
    }

    private fun getApplicationList() {
    }

    /**
     * Shows the dialog once the balance reaches the limit, including equality: a balance of 500
     * with maxPoint 500 shows it, 499 does not. The flag is cleared before showing, so later
     * balance updates cannot stack a second dialog.
     */
    internal fun onBalance(getBalanceRes: GetBalanceRes?) {
        if (getBalanceRes?.balance.orZero() >= getBalanceRes?.maxPoint.orZero()) {
            if (showDialog) {
                showDialog = false
                val dialog = displayRequestMoneyDialog()
                dialog.show(supportFragmentManager, REQUEST_MONEY_DIALOG)
            }
        }
    }

    internal fun onExclusiveOffers(exclusiveOffer: List<MainOffersModel>?) {
    }

    /**
     * Loaded and Loading both go to adLoaded. Finished waits 500 ms before adFinish; the coroutine
     * runs in viewModelScope, so it outlives this activity and is cancelled only when the view
     * model is cleared.
     */
    internal fun onAdMobAds(adType: MainOffersModel.AdType?) {
        if (adType?.adModel?.adStatus is AdStatus.Loaded || adType?.adModel?.adStatus is AdStatus.Loading) {
            mViewModel.adLoaded(adType = adType)
        }
        if (adType?.adModel?.adStatus is AdStatus.Finished) {
            mViewModel.viewModelScope.launch {
                delay(500L)
                mViewModel.adFinish(adType = adType)
            }
        }
    }

    private fun onAdGemAds(adStatus: AdStatus) {
    }

    private fun onAdIron(adStatus: AdStatus) {
    }

    private fun onAppLovinAds(adStatus: AdStatus) {
    }

    /**
     * Detaches the adapter and views from vpHome before super.onDestroy so the pager no longer
     * holds them, and unregisters the result launcher.
     */
    override fun onDestroy() {
        binding.vpHome.adapter = null
        binding.vpHome.removeAllViews()
        startActivityLauncher.unregister()
        super.onDestroy()
    }

    /**
     * The adapter receives the activity's fragment manager and lifecycle, and its fragment list is
     * set before it is attached to vpHome.
     */
    private fun setupViewPager() = with(binding) {
        vpHome.offscreenPageLimit = 1
        vpHome.adapter = PagerAdapter(supportFragmentManager, lifecycle).also {
            it.setFragments(provideFragments())
        }
    }

    /**
     * Only HomeFragment is supplied, so the pager has a single page.
     */
    private fun provideFragments(): ArrayList<Fragment> {
        val fragments = arrayListOf<Fragment>()

        with(fragments) {
            add(HomeFragment.newInstance())
        }

        return fragments
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Builds the dialog but does not show it; onAppConfig shows it under the same tag. It is
     * auto-cancelling, and only its first button is acted on by the listener.
     */
    private fun displayUpdateVersion(): InfoDialog {
        val dialog = InfoDialog()
        dialog
            .getDialog(supportFragmentManager, UPDATE_VERSION_DIALOG)
            .setStyle(InfoDialogStyle.INFO)
            .setAutoCancel(autoCancel = true)
            .setTitle(title = StringRef(R.string.global_update))
            .cancelWithButtons(cancelable = true)
            .setLottieSource(source = "update.json")
            .setMessage(message = StringRef(R.string.app_new_application_update_is_available))
            .setFirstBtnText(firstBtnText = StringRef(R.string.global_update))
            .setSecondBtnText(secondBtnText = StringRef(R.string.global_cancel))
            .setBtnsAllCaps(true)
        return dialog
    }

    /**
     * Not auto-cancelling; in its listener the first button stores the policy flag as true and the
     * second stores false and closes the activity.
     */
    private fun warningUseCaseDialog(): InfoDialog {
        val dialog = InfoDialog()
        dialog
            .getDialog(supportFragmentManager, WARNING_USE_CASE_DIALOG)
            .setStyle(InfoDialogStyle.INFO)
            .setAutoCancel(autoCancel = false)
            .setTitle(title = StringRef(R.string.app_name))
            .cancelWithButtons(cancelable = true)
            .setLottieSource(source = "warning.json")
            .setMessage(message = StringRef(R.string.add_policy))
            .setFirstBtnText(firstBtnText = StringRef(null, "متوجه شدم"))
            .setSecondBtnText(secondBtnText = StringRef(R.string.menu_log_out))
            .setBtnsAllCaps(true)
        return dialog
    }

    /**
     * Has a first button only, and the listener registered under its key ignores every result, so
     * pressing it only dismisses the dialog.
     */
    private fun displayRequestMoneyDialog(): InfoDialog {
        val dialog = InfoDialog()
        dialog
            .getDialog(supportFragmentManager, REQUEST_MONEY_DIALOG)
            .setStyle(InfoDialogStyle.INFO)
            .setAutoCancel(autoCancel = true)
            .setTitle(title = StringRef(R.string.congratulations))
            .cancelWithButtons(cancelable = true)
            .setLottieSource(source = "congratulations_2.json")
            .setMessage(message = StringRef(R.string.request_money))
            .setFirstBtnText(firstBtnText = StringRef(R.string.payment_status))
            .setBtnsAllCaps(true)
        return dialog
    }

    /**
     * Shows itself instead of returning the dialog; choosing the first button finishes the
     * activity through the EXIT_APP_DIALOG listener.
     */
    private fun exitAppDialog() {
        val exitAppDialog = InfoDialog()
            .getDialog(supportFragmentManager, EXIT_APP_DIALOG)
            .setStyle(InfoDialogStyle.INFO)
            .setAutoCancel(autoCancel = false)
            .setLottieSource(source = "warning.json")
            .setTitle(title = StringRef(null, "تبلیغ بین"))
            .setMessage(message = StringRef(R.string.app_exit))
            .setFirstBtnText(firstBtnText = StringRef(R.string.yes))
            .setSecondBtnText(secondBtnText = StringRef(R.string.no))
            .setBtnsAllCaps(true)
        exitAppDialog.show(supportFragmentManager, EXIT_APP_DIALOG)
    }

    /**
     * Neither auto-cancel nor button cancel is enabled, and the caller's message is used as
     * literal text. Only the first button has a listener branch, which closes the activity; the
     * second has none.
     */
    private fun blockedDialog(message: String): InfoDialog {
        val blockedDialog = InfoDialog()
            .getDialog(supportFragmentManager, BLOCKED_DIALOG)
            .setStyle(InfoDialogStyle.INFO)
            .setAutoCancel(autoCancel = false)
            .setTitle(title = StringRef(R.string.app_name))
            .cancelWithButtons(cancelable = false)
            .setLottieSource(source = "blocked.json")
            .setMessage(message = StringRef(null, message))
            .setFirstBtnText(firstBtnText = StringRef(null, "خروج"))
            .setSecondBtnText(secondBtnText = StringRef(null, "تماس با پشتیبانی"))
            .setBtnsAllCaps(true)
        blockedDialog.show(supportFragmentManager, BLOCKED_DIALOG)
        return blockedDialog
    }

    /**
     * Each listener is bound to this activity as lifecycle owner, so results are delivered only
     * while it is at least STARTED and the listeners are removed when it is destroyed. Result
     * values other than those matched are ignored.
     */
    private fun initDialogsListeners() {
        supportFragmentManager.setFragmentResultListener(
            WARNING_USE_CASE_DIALOG,
            this,
        ) { _, bundle ->
            when (InfoDialog.getResult(bundle)) {
                "FIRST_BTN" -> preferenceManager.setShowPolicyDialog(true)

                "SECOND_BTN" -> {
                    preferenceManager.setShowPolicyDialog(false)
                    this.finish()
                }
            }
        }

        supportFragmentManager.setFragmentResultListener(
            BLOCKED_DIALOG,
            this,
        ) { _, bundle ->
            when (InfoDialog.getResult(bundle)) {
                "FIRST_BTN" -> {
                    this.finish()
                }
            }
        }

        supportFragmentManager.setFragmentResultListener(
            EXIT_APP_DIALOG,
            this,
        ) { _, bundle ->
            when (InfoDialog.getResult(bundle)) {
                "FIRST_BTN" -> {
                    this.finish()
                }
            }
        }

        supportFragmentManager.setFragmentResultListener(
            REQUEST_MONEY_DIALOG,
            this,
        ) { _, _ -> }

        supportFragmentManager.setFragmentResultListener(
            UPDATE_VERSION_DIALOG,
            this,
        ) { _, bundle ->
            when (InfoDialog.getResult(bundle)) {
                "FIRST_BTN" -> {
                    // Opens the store listing for this app's own package name with an ACTION_VIEW
                    // intent; the second button has no branch, so cancelling only closes the
                    // dialog.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "https://play.google.com/store/apps/details?id=${this.packageName}",
                            ),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Each constant is used both as the tag a dialog is shown under and as the request key its
     * listener is registered with, so the two must stay equal.
     */
    private val UPDATE_VERSION_DIALOG = "UPDATE_VERSION_DIALOG"
    private val WARNING_USE_CASE_DIALOG = "WARNING_USE_CASE_DIALOG"
    private val REQUEST_MONEY_DIALOG = "REQUEST_MONEY_DIALOG"
    private val EXIT_APP_DIALOG = "EXIT_APP_DIALOG"
    private val BLOCKED_DIALOG = "BLOCKED_DIALOG"

    override fun onNetworkAvailable(isAvailable: Boolean) {
        // Not needed
    }
}
