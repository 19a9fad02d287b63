/*
 * Hosts a web game in a landscape WebView and watches recognized on-screen text for the end of a
 * round. The view model delivers text through texts; when it contains "over", recognition stops, a
 * game ad plays and any "YOU SCORED n" value is matched to a reward tier shown in a dialog. Ad
 * status callbacks drive the progress overlay and restart recognition once the ad finishes or
 * fails. The canLoadAd flag links the text observer to those callbacks so each round end is
 * handled once.
 */
package com.garriria.android.ui.webview

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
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
import com.garriria.android.R
import com.garriria.android.ads.AdMobAds
import com.garriria.android.databinding.ActivityWebViewBinding
import com.garriria.android.extensions.StringRef
import com.garriria.android.extensions.gone
import com.garriria.android.extensions.observe
import com.garriria.android.extensions.toFormattedPrice
import com.garriria.android.extensions.visible
import com.garriria.android.models.MainOffersModel.GameType
import com.garriria.android.models.ScoreModel
import com.garriria.android.ui.base.BaseActivity
import com.garriria.android.ui.base.BaseViewModel
import com.garriria.android.ui.dialog.generic.InfoDialog
import com.garriria.android.ui.dialog.generic.InfoDialogStyle
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject

@AndroidEntryPoint
class WebViewMagicCupActivity : Hilt_WebViewMagicCupActivity<ActivityWebViewBinding>() {

    override fun getLayoutRes(): Int = R.layout.activity_web_view
    private val mViewModel: GameViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = mViewModel

    private lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Tiers searched by findScoreRange; their score fields must rise in list order for a tier to
     * match.
     */
    private val scoreList = arrayListOf<ScoreModel>()
    private var gameType: GameType? = null
    /**
     * Holds the tier matched for the latest handled round end.
     */
    private var currentScore: ScoreModel? = null
    private var ad: String? = null

    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
        }
    }

    @Inject
    lateinit var adMobAds: AdMobAds

    /**
     * Cleared when an "over" text is handled and set again only by a non-null text without "over",
     * so repeated reads of the same end screen are ignored.
     */
    var canLoadAd: Boolean=true

    private val SCORE_DIALOG = "SCORE_DIALOG"

    override fun onNetworkAvailable(isAvailable: Boolean) {
    }

    override fun onDestroy() {
        // Stops any pending load and frees the WebView's resources before the activity's own
        // teardown runs.
        binding.webview.stopLoading()
        binding.webview.destroy()
        super.onDestroy()
    }

    override fun onCreated(instance: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Tiramisu and later use the typed getParcelableExtra; older releases use the untyped call
        // with a safe cast, so a missing or mismatched extra gives null either way.
        gameType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.intent.getParcelableExtra(
                "GAME_ACTIVITY_EXTRA",
                GameType::class.java
            )
        } else {
            @Suppress("DEPRECATION") this.intent.getParcelableExtra("GAME_ACTIVITY_EXTRA") as? GameType
        }
        // Null when the intent has no extras; an empty string when extras exist without this key.
        ad = intent.extras?.getString("GAME_ACTIVITY_EXTRA_AD", "")
        binding.lifecycleOwner = this
        initBackPress()
        initView()
        // Must run after gameType is read, because it loads the game URL from it.
        initWebView()
        lifecycle.addObserver(lifecycleEventObserver)
        // Recognition starts at once; the ad callbacks below stop and restart it around each ad.
        mViewModel.startTextRecognitionJob(this)

        val anim = AnimationUtils.loadAnimation(this, R.anim.rotate)
        // fillAfter keeps the final frame once the animation ends, and the linear interpolator
        // keeps its speed constant.
        anim.fillAfter = true
        anim.interpolator = LinearInterpolator()
        binding.ivBigLogo.startAnimation(anim)

        // start pauses recognition for the ad and shows the progress overlay; finish and
        // failedToLoad both hide it and call startJob, so screens are read again whether or not an
        // ad appeared.
        adMobAds.setAdStatus {
            when (it) {
                is AdMobAds.AdStatus.failedToLoad -> {
                    binding.llProgress.gone()
                    mViewModel.startJob(this)
                }

                is AdMobAds.AdStatus.start -> {
                    mViewModel.stopJob()
                    binding.llProgress.visible()
                }

                is AdMobAds.AdStatus.finish -> {
                    binding.llProgress.gone()
                    mViewModel.startJob(this)
                }
            }
        }


        observe(mViewModel.texts) {
            // canLoadAd makes each "over" screen handle only once, because recognized text keeps
            // arriving while the same screen stays up. The ad's end hides the progress and
            // restarts recognition.
            if (it?.lowercase(Locale.ROOT)?.contains("over") == true && canLoadAd) {
                binding.llProgress.visible()
                mViewModel.stopJob()
                canLoadAd = false
                adMobAds.playGameAd(this, gameType?.gameModel?.adId.toString(), "magiccup")
                // The text is already lowercased, and extractScore matches case-insensitively, so
                // "you scored 250" still yields 250.
                val score = it.lowercase(Locale.ROOT).extractScore()
                if (score != null) {
                    score.toString().let { scoreText ->
                        val range =
                            scoreList.findScoreRange(scoreText.toInt())
                        // No dialog appears when no tier matches, such as for a score at or above
                        // the last tier's threshold.
                        if (range != null) {
                            currentScore = range
                            scoreDialog(range, scoreText)
                        }

                    }

                }
            }
            // A null text leaves canLoadAd unchanged, because a null result does not equal false.
            if (it?.lowercase(Locale.ROOT)?.contains("over") == false) canLoadAd = true
        }
    }

    private fun initWebView() {
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.loadUrl(gameType?.gameModel?.url.toString())
        binding.webview.webViewClient = MyWebViewClient()
        binding.webview.setLayerType(View.LAYER_TYPE_NONE, null)
        // LOAD_NO_CACHE fetches every resource from the network; overview mode with a wide
        // viewport scales the page to the screen width.
        binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webview.isDrawingCacheEnabled = true

        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.useWideViewPort = true
    }

    private inner class MyWebViewClient : WebViewClient() {
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returning false lets the WebView load every link itself rather than passing it to
            // another app.
            return false
        }
    }

    private fun initBackPress() {
        // Enabled from creation, so back always closes the activity instead of moving through the
        // WebView's page history.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Shows the matched tier: the message template receives the recognized score and the tier
     * reward, both formatted by toFormattedPrice.
     */
    private fun scoreDialog(score: ScoreModel, scoreText: String) {
        InfoDialog()
            .getDialog(supportFragmentManager, SCORE_DIALOG)
            .setStyle(InfoDialogStyle.INFO)
            .setAutoCancel(false)
            .setTitle(StringRef(stringParam = "تبریک"))
            .setMessage(
                StringRef(
                    stringParam = getString(
                        R.string.game_message_template_score,
                        scoreText.toInt().toFormattedPrice(),
                        score.reward.toFormattedPrice()
                    )
                )
            )
            .setSecondBtnText(StringRef(stringParam = "سکه هامو بده"))
            .setLottieSource("congratulations_2.json")
            .setBtnsAllCaps(true)
            .show(supportFragmentManager, SCORE_DIALOG)
    }

    /**
     * Returns the entry whose threshold is at or below number while the next entry's threshold is
     * above it. With thresholds 0, 100 and 500, number 250 returns the 100 entry; 600 returns
     * null, since the last entry has no next entry and can never match. Positions come from
     * indexOf, which finds the first equal entry.
     */
    fun List<ScoreModel>.findScoreRange(number: Int): ScoreModel? {
        for (score in this) {
            if (number >= score.score) {
                val nextIndex = this.indexOf(score) + 1
                if (nextIndex < this.size && number < this[nextIndex].score) {
                    return score
                }
            }
        }
        return null
    }

    fun String.extractScore(): Int? {
        // Matches "you scored" with optional whitespace before, between and after the words, then
        // captures the digit run. Digits beyond Int range make toInt throw NumberFormatException.
        val pattern = Pattern.compile("YOU\\s*SCORED\\s*(\\d+)", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE)
        val matcher = pattern.matcher(this)
        return if (matcher.find()) {
            matcher.group(1)?.toInt()
        } else {
            null
        }
    }

    private fun initView() {

    }

    private fun listenObservers() {
    }
}
