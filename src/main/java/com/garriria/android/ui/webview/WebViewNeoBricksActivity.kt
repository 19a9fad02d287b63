/*
 * Hosts a web game in a portrait WebView and plays ads around it. onCreated reads the game type
 * and ad string from the intent, loads the game URL with JavaScript on, starts the view model jobs
 * and plays an opening ad. Ad status callbacks show or hide the progress overlay and stop or
 * restart the view model job. The texts observer requests another ad when a text contains "over",
 * using canLoadAd as the shared flag so only one such ad fires until a text without "over"
 * arrives.
 */
package com.garriria.android.ui.webview

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.garriria.android.R
import com.garriria.android.ads.AdMobAds
import com.garriria.android.databinding.ActivityWebViewBinding
import com.garriria.android.extensions.gone
import com.garriria.android.extensions.observe
import com.garriria.android.extensions.visible
import com.garriria.android.models.MainOffersModel
import com.garriria.android.models.ScoreModel
import com.garriria.android.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WebViewNeoBricksActivity :
    Hilt_WebViewNeoBricksActivity<ActivityWebViewBinding>() {
    override fun getLayoutRes() = R.layout.activity_web_view
    private val mViewModel: GameViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = mViewModel
    private var ad: String? = null
    private var gameType: MainOffersModel.GameType? = null

    private var currentScore: ScoreModel? = null
    private var scoreList: ArrayList<ScoreModel> = arrayListOf()
    private lateinit var backPressedCallback: OnBackPressedCallback

    @Inject
    lateinit var adMobAds: AdMobAds

    private val lifecycleEventObserver =
        LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                }

                else -> {}
            }
        }
    /**
     * Set false when the texts observer requests an ad and set true again by any non-null text
     * lacking "over". Null texts leave it unchanged. For example, "Game Over" then "GAME OVER"
     * then "Stage 3" requests one ad and then re-arms the flag.
     */
    var canLoadAd = true

    override fun onNetworkAvailable(isAvailable: Boolean) {
    }

    /**
     * The WebView is stopped and destroyed before the superclass teardown runs.
     */
    override fun onDestroy() {
        binding.webview.stopLoading()
        binding.webview.destroy()
        super.onDestroy()
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // On API 33 and later the typed overload is used. Older versions use the untyped call with
        // a safe cast, so an extra of another type gives null instead of throwing.
        gameType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("GAME_ACTIVITY_EXTRA", MainOffersModel.GameType::class.java)
        } else {
            @Suppress("DEPRECATION")
            (intent.getParcelableExtra<Parcelable>("GAME_ACTIVITY_EXTRA") as? MainOffersModel.GameType)
        }

        // This is an empty string when extras exist without this key, and null when the intent has
        // no extras.
        ad = intent.extras?.getString("GAME_ACTIVITY_EXTRA_AD", "")

        binding.lifecycleOwner = this
        initBackPress()
        initView()

        initWebView()

        lifecycle.addObserver(lifecycleEventObserver)
        mViewModel.startTextRecognitionJob(this@WebViewNeoBricksActivity)
        // If gameType or its model is null, toString passes the text "null" as the ad id.
        adMobAds.playGameAd(this, (gameType?.gameModel?.adId).toString(), "neobricks")

        val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate).apply {
            this.fillAfter = true
            interpolator = LinearInterpolator()
        }

        binding.ivBigLogo.startAnimation(rotateAnimation)

        // Start pauses the job and shows the overlay. Finish and failedToLoad both hide it and
        // restart the job, so the job is paused while an ad is up.
        adMobAds.setAdStatus {
            when (it) {
                is AdMobAds.AdStatus.start -> {
                    mViewModel.stopJob()
                    binding.llProgress.visible()
                }

                is AdMobAds.AdStatus.finish -> {
                    binding.llProgress.gone()
                    mViewModel.startJob(this)
                }

                is AdMobAds.AdStatus.failedToLoad -> {
                    binding.llProgress.gone()
                    mViewModel.startJob(this)
                }
            }
        }

        // Recognized "over" on screen means the game ended: show one ad until the text changes
        observe(mViewModel.texts) {
            // Lowercasing makes the match case-insensitive. A null text fails both checks.
            if (it?.lowercase()?.contains("over") == true && canLoadAd) {
                binding.llProgress.visible()
                mViewModel.stopJob()
                canLoadAd = false
                adMobAds.playGameAd(
                    activity = this,
                    adId = gameType?.gameModel?.adId.toString(),
                    gameName = "neobricks",
                )
            }

            if (it?.lowercase()?.contains("over") == false) {
                canLoadAd = true
            }
        }
    }

    /**
     * Returning false from shouldOverrideUrlLoading keeps every navigation inside this WebView.
     * The other overrides only call the superclass.
     */
    private inner class MyWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return false
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webview.settings.javaScriptEnabled = true
        // The URL load starts before the client and the remaining settings below are assigned.
        binding.webview.loadUrl(gameType?.gameModel?.url.toString())
        binding.webview.webViewClient = MyWebViewClient()
        binding.webview.setLayerType(View.LAYER_TYPE_NONE, null)
        binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webview.isDrawingCacheEnabled = true
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.useWideViewPort = true
    }

    private fun initBackPress() {
        // The callback is enabled from creation and finishes the activity, so back never steps
        // through the WebView's history.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }

        this.onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private fun listenObservers() {
    }

    /**
     * Returns the digits after the first lowercase "stage", so "stage12 done" gives 12. No match,
     * or a number too large for Int, gives null.
     */
    fun String.extractNumberFromStage(): Int? {
        val regex = Regex("stage(\\d+)")
        return regex.find(this)?.groups?.get(1)?.value?.toIntOrNull()
    }

    private fun initView() {
    }
}
