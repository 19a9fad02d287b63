/*
 * Hosts a web game for the GameType passed in the intent, in a portrait WebView, and rewards the
 * player based on the score shown on the game-over screen. The view model emits text strings. When
 * one looks like a game-over screen, the activity stops the view model's job, plays an ad, reads
 * "you scored N" and, if N falls in a score band, shows a reward dialog. Ad status callbacks hide
 * the progress overlay and restart the job once the ad finishes or fails to load. The canLoadAd
 * flag, shared between the text observer and these steps, stops a single game-over screen from
 * triggering twice.
 */
package com.garriria.android.ui.webview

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
import com.garriria.android.ui.base.BaseViewModel
import com.garriria.android.ui.dialog.generic.InfoDialog
import com.garriria.android.ui.dialog.generic.InfoDialogStyle

import dagger.hilt.android.AndroidEntryPoint

import java.util.regex.Pattern

import javax.inject.Inject

@AndroidEntryPoint
class WebViewKingHitActivity : Hilt_WebViewKingHitActivity<ActivityWebViewBinding>() {


    override fun getLayoutRes() = R.layout.activity_web_view
    private var gameType: GameType? = null
    private var ad: String? = null

    @Inject
    lateinit var adMobAds: AdMobAds
    override fun getViewModel(): BaseViewModel = mViewModel
    /**
     * The viewModels delegate creates this lazily on first access, so getViewModel above can
     * return it even though it is declared later.
     */
    private val mViewModel: GameViewModel by viewModels()
    private val scoreList = arrayListOf<ScoreModel>()
    private var currentScore: ScoreModel? = null

    // Registered on the lifecycle, but no events are handled yet
    private val lifecycleEventObserver = LifecycleEventObserver { _, _ -> }


    /**
     * The WebView is stopped and destroyed before super.onDestroy so its page and scripts are
     * released with the activity; no WebView call is valid after destroy.
     */
    override fun onDestroy() {
        binding.webview.stopLoading()
        binding.webview.destroy()
        super.onDestroy()
    }

    override fun onCreated(instance: Bundle?) {

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // From API 33 the typed overload is used; older versions read an untyped Parcelable, and
        // the safe cast yields null if the extra is missing or of another type.
        gameType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("GAME_ACTIVITY_EXTRA", GameType::class.java)
        } else {

            intent.getParcelableExtra<Parcelable>("GAME_ACTIVITY_EXTRA") as? GameType
        }

        // ad stays null when the intent carries no extras at all.
        ad = intent.extras?.getString("GAME_ACTIVITY_EXTRA_AD", "")
        binding.lifecycleOwner = this
        initBackPress()
        initView()
        initWebView()
        lifecycle.addObserver(lifecycleEventObserver)
        mViewModel.startTextRecognitionJob(this@WebViewKingHitActivity)

        // Plays an ad as the game opens; the status callback registered below handles its end.
        adMobAds.playGameAd(this,gameType?.gameModel?.adId.toString(),"kinghit")
        val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate)
        // fillAfter keeps the last rotated frame instead of snapping back, and the linear
        // interpolator keeps the speed constant.
        rotateAnimation.setFillAfter(true)
        rotateAnimation.setInterpolator(LinearInterpolator())
        binding.ivBigLogo.startAnimation(rotateAnimation)

        // The job is stopped while an ad plays. Whether the ad finishes or fails to load, the
        // overlay is hidden and the job restarted, so both outcomes resume play the same way.
        adMobAds.setAdStatus {
            when (it) {
                is AdMobAds.AdStatus.failedToLoad -> {
                    binding.llProgress.gone()
                    mViewModel.startJob(this@WebViewKingHitActivity)
                }

                is AdMobAds.AdStatus.finish -> {
                    binding.llProgress.gone()
                    mViewModel.startJob(this@WebViewKingHitActivity)
                }

                is AdMobAds.AdStatus.start -> {
                    mViewModel.stopJob()
                    binding.llProgress.visible()
                }
            }
        }

        observe(mViewModel.texts) { text ->

            if (text != null && text.lowercase().contains("over") && text.lowercase()
                    .contains("score") && text.lowercase().contains("best") && canLoadAd
            ) {
                binding.llProgress.visible()
                mViewModel.stopJob()
                // The flag is cleared before the ad so later texts from the same screen are
                // ignored until it is re-armed below.
                canLoadAd = false
                adMobAds.playGameAd(this,gameType?.gameModel?.adId.toString(),"kinghit")
                // extractScore's pattern ignores case, so the lowercased text still matches.
                var scoreText = text.lowercase().extractScore()?.toString()
                if (scoreText != null) {
                    // When no band matches, no dialog is shown, yet the ad still plays and the job
                    // waits for the ad status to restart it.
                    var range: ScoreModel? = scoreList.findScoreRange(scoreText.toInt())
                    if (range != null) {
                        currentScore = range
                        scoreDialog(range, scoreText)
                    }
                }
            }
            // Any text without "over" means the game-over screen has gone, which re-arms the
            // trigger for the next one.
            if (text != null) {
                if (!text.lowercase().contains("over")) {
                    canLoadAd = true
                }
            }
        }
    }

    private fun listenObservers() {
    }

    var canLoadAd = true


    /**
     * JavaScript is enabled for the game page. With the cache off, each load is fetched from the
     * network, and a wide viewport with overview mode fits the page to the screen width.
     */
    private fun initWebView() {
        binding.webview.getSettings()
            .setJavaScriptEnabled(true);
        binding.webview.loadUrl(gameType?.gameModel?.url.toString())
        binding.webview.setWebViewClient(MyWebViewClient());
        binding.webview.setLayerType(View.LAYER_TYPE_NONE, null)
        binding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        binding.webview.setDrawingCacheEnabled(true)
        binding.webview.getSettings().setLoadWithOverviewMode(true)
        binding.webview.getSettings().setUseWideViewPort(true)
    }


    private fun initView() {
    }

    /**
     * Every override defers to WebViewClient except shouldOverrideUrlLoading.
     */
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
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Returning false keeps every navigation inside this WebView instead of handing it to
            // another app.
            return false
        }
    }

    private lateinit var backPressedCallback: OnBackPressedCallback

    private fun initBackPress() {
        // The callback is created enabled, so back closes the activity rather than stepping
        // through the WebView's history.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * The dialog cannot be auto-cancelled. The message template gets the score and the band's
     * reward, both formatted with toFormattedPrice, and the same tag is used to create and to show
     * the dialog.
     */
    private fun scoreDialog(score: ScoreModel, scoreResult: String) {
        val dialog = InfoDialog().getDialog(supportFragmentManager, SCORE_DIALOG)
            .setStyle(InfoDialogStyle.INFO)
            .setAutoCancel(false)
            .setTitle(StringRef(stringParam = "تبریک"))
            .setMessage(
                StringRef(
                    stringParam = getString(
                        R.string.game_message_template_score,
                        scoreResult.toInt().toFormattedPrice(),
                        score.reward.toFormattedPrice()
                    )
                )
            )
            .setSecondBtnText(StringRef(stringParam = "سکه هامو بده"))
            .setLottieSource("congratulations_2.json")
            .setBtnsAllCaps(true)
        dialog.show(supportFragmentManager, SCORE_DIALOG)

    }

    private val SCORE_DIALOG = "SCORE_DIALOG"
    /**
     * Treats the list as ascending thresholds and returns the element whose score is at most
     * number while the next element's score is above it. With scores 0, 100 and 500, a number of
     * 250 gives the 100 element. A number of 500 or more gives null, because the last element has
     * no successor, and so does a number below the first threshold.
     */
    fun List<ScoreModel>.findScoreRange(number: Int): ScoreModel? {
        for (scoreModel in this) {
            if (number >= scoreModel.score) {
                if (indexOf(scoreModel) + 1 < size)
                    if (number < get(indexOf(scoreModel) + 1).score)
                        return scoreModel
            }
        }
        return null
    }

    /**
     * Returns the digits after "you scored", allowing any whitespace between the words. For
     * example, "game over\nyou scored 42" gives 42 and text without the phrase gives null. A digit
     * run beyond Int range makes toInt throw NumberFormatException.
     */
    fun String.extractScore(): Int? {
        val pattern = Pattern.compile("YOU\\s*SCORED\\s*(\\d+)", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE)
        val matcher = pattern.matcher(this)
        return if (matcher.find()) {
            matcher.group(1)?.toInt()
        } else {
            null
        }
    }

    /**
     * Changes in network availability are ignored here.
     */
    override fun onNetworkAvailable(isAvailable: Boolean) {

    }


}
