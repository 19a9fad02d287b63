/*
 * Runs a web game in a landscape WebView and shows an ad at launch and again whenever recognized
 * on-screen text contains both "re-start" and "score". onCreated reads the game type, sets up back
 * handling and the WebView, starts the view model's text recognition and plays the first ad. The
 * ad status callback toggles the progress overlay and stops or restarts the view model job, while
 * the texts observer fires later ads, gated by canLoadAd. The extensions at the end parse scores
 * from strings and match them to ScoreModel tiers.
 */
package com.garriria.android.ui.webview

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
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
import com.garriria.android.R
import com.garriria.android.ads.AdMobAds
import com.garriria.android.databinding.ActivityWebViewBinding
import com.garriria.android.extensions.gone
import com.garriria.android.extensions.observe
import com.garriria.android.extensions.visible
import com.garriria.android.models.MainOffersModel
import com.garriria.android.models.ScoreModel
import com.garriria.android.ui.base.BaseActivity
import com.garriria.android.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WebViewJumperActivity : Hilt_WebViewJumperActivity<ActivityWebViewBinding>() {

    @Inject
    lateinit var adMobAds: AdMobAds
    private lateinit var backPressedCallback: OnBackPressedCallback
    private val layoutRes: Int = R.layout.activity_web_view
    private val mViewModel by viewModels<GameViewModel>()
    override fun getViewModel(): BaseViewModel = mViewModel
    private var gameType: MainOffersModel.GameType? = null
    private var ad: String? = null
    private val lifecycleEventObserver = LifecycleEventObserver { source, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {}

            else -> {}
        }
    }
    private var currentScore: ScoreModel? = null
    private var scoreList = ArrayList<ScoreModel>()
    /**
     * The WebView is stopped and destroyed before super.onDestroy so page loading ends and its
     * resources are released with the activity.
     */
    override fun onDestroy() {
        binding.webview.stopLoading()
        binding.webview.destroy()
        super.onDestroy()
    }

    override fun onCreated(instance: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Android 13 and later use the typed getParcelableExtra; older versions use the untyped
        // call with a safe cast, so an extra of another type leaves gameType null.
        gameType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("GAME_ACTIVITY_EXTRA", MainOffersModel.GameType::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("GAME_ACTIVITY_EXTRA") as? MainOffersModel.GameType
        }
        ad = intent.extras?.getString("GAME_ACTIVITY_EXTRA_AD", "")
        binding.lifecycleOwner = this
        initBackPress()
        initView()
        initWebView()
        lifecycle.addObserver(lifecycleEventObserver)
        val rotation: Animation =
            AnimationUtils.loadAnimation(this@WebViewJumperActivity, R.anim.rotate)
        rotation.fillAfter = true
        rotation.interpolator = LinearInterpolator()
        binding.ivBigLogo.startAnimation(rotation)
        mViewModel.startTextRecognitionJob(this)
        // When gameType or its model is null, toString() passes the text "null" as the ad id.
        adMobAds.playGameAd(this, gameType?.gameModel?.adId.toString(), "Jumper")
        // Failure and finish both hide the progress overlay and resume the view model job; start
        // pauses the job and shows the overlay while the ad is up.
        adMobAds.setAdStatus {
            when (it) {
                is AdMobAds.AdStatus.failedToLoad -> {
                    binding.llProgress.gone()
                    mViewModel.startJob(this)
                }

                is AdMobAds.AdStatus.finish -> {
                    binding.llProgress.gone()
                    mViewModel.startJob(this)
                }

                is AdMobAds.AdStatus.start -> {
                    mViewModel.stopJob()
                    binding.llProgress.visible()
                }
            }
        }
        // Show an ad once the recognized screen text reads as the game-over screen
        observe(mViewModel.texts) { text ->
            if (text?.lowercase()?.contains("re-start") == true &&
                text.lowercase().contains("score") && canLoadAd
            ) {
                // Clearing the flag first stops further matching texts from starting a second ad
                // for the same screen.
                canLoadAd = false
                binding.llProgress.visible()
                mViewModel.stopJob()
                adMobAds.playGameAd(this, gameType?.gameModel?.adId.toString(), "Jumper")
            }
            // The flag returns only when the text has neither "re-start" nor "score": a text with
            // just "score" keeps it false, and a null text leaves it unchanged because neither
            // comparison is true.
            if (text?.lowercase()?.contains("re-start") == false &&
                !text.lowercase().contains("score")
            ) {
                canLoadAd = true
            }
        }
    }

    private fun initWebView() {
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.loadUrl(gameType?.gameModel?.url.toString())
        binding.webview.webViewClient = MyWebViewClient()
        binding.webview.settings.builtInZoomControls = false
        binding.webview.settings.displayZoomControls = false
        binding.webview.setLayerType(View.LAYER_TYPE_NONE, null)
        // Caching is off so every launch fetches the page again, and wide viewport with overview
        // mode fits the page to the screen width.
        binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webview.isDrawingCacheEnabled = true
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.useWideViewPort = true


    }


    private fun initView() {
    }

    private fun listenObservers() {
    }

    private fun initBackPress() {
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onNetworkAvailable(isAvailable: Boolean) {}

    override fun getLayoutRes(): Int = layoutRes
    private inner class MyWebViewClient : WebViewClient() {
        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
        }

        /**
         * Returning false keeps every link and redirect loading inside this WebView.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest?
        ): Boolean {
            return false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }
    var canLoadAd = true
    /**
     * Takes the largest comma-separated integer, dropping non-numeric pieces, then the reward of
     * the last model scoring at or below it; "10, abc, 250" with scores 0, 100, 200, 300 gives 250
     * and the reward of 200.
     */
    fun String.extractMaxValueAndReward(
        scoreList: List<ScoreModel>
    ): Pair<Int?, Int?> {

        // Extract the maximum value from the input string
        val maxValue = this.split(",")
            .map { it.trim().toIntOrNull() }
            .filterNotNull()
            .maxOrNull()

        // Find the reward for the maximum value
        val reward = scoreList.findLast { it.score <= (maxValue ?: 0) }?.reward

        return Pair(maxValue, reward)
    }

    /**
     * Returns the first number after the lowercase text lastscore:, so "lastscore:42;lastscore:7"
     * gives 42; a number too large for Int gives null.
     */
    fun String.extractLastScore(): Int? {
        // Regular expression to match the pattern 'lastscore:numbers'
        val regex = "lastscore:(\\d+)".toRegex()

        // Find the match in the input string
        val matchResult = regex.find(this)

        // Extract and return the number if found, otherwise return null
        return matchResult?.groups?.get(1)?.value?.toIntOrNull()
    }

    /**
     * Returns the model whose score is at or below number while the next model's score is above
     * it; with scores 0, 100, 200, 150 gives the 100 model and 250 gives null, since the last
     * model has no next one to bound it.
     */
    fun List<ScoreModel>.findScoreRange(number: Int): ScoreModel? {
        for (scoreModel in this) {
            // Check if the number is greater than or equal to the current score
            if (number >= scoreModel.score) {
                // Find the index of the next score model
                val nextScoreModelIndex = this.indexOf(scoreModel) + 1

                // Check if the next score model exists and the number is below its score
                if (nextScoreModelIndex < this.size && number < this[nextScoreModelIndex].score) {
                    return scoreModel
                }
            }
        }
        // Return null if no valid range is found
        return null
    }
}
