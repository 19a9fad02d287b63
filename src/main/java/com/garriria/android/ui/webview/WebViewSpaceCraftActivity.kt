/*
 * Hosts a browser game in a portrait WebView and shows rewarded ads around play. The game extra
 * from the launching intent supplies the page URL and ad id, and an ad is requested as soon as the
 * screen opens. The view model's text recognition job feeds `texts`, and when the recognized text
 * looks like a total-score screen the view model's job is paused and another ad plays. Ad status
 * callbacks then hide the progress overlay and restart the job. The `canLoadAd` flag keeps one
 * score screen from triggering an ad on every recognition pass.
 */
package com.garriria.android.ui.webview

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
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
import com.garriria.android.models.MainOffersModel
import com.garriria.android.models.ScoreModel
import com.garriria.android.ui.base.BaseActivity
import com.garriria.android.ui.base.BaseViewModel
import com.garriria.android.ui.dialog.generic.InfoDialog
import com.garriria.android.ui.dialog.generic.InfoDialogStyle
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class WebViewSpaceCraftActivity : Hilt_WebViewSpaceCraftActivity<ActivityWebViewBinding>() {
    @Inject
    lateinit var adMobAds: AdMobAds

    private val layoutRes = R.layout.activity_web_view
    override fun getLayoutRes(): Int = layoutRes


    private val mViewModel: GameViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = mViewModel

    private lateinit var backPressedCallback: OnBackPressedCallback
    private var gameType: MainOffersModel.GameType? = null
    private var scoreList: ArrayList<ScoreModel> = arrayListOf()
    private var currentScore: ScoreModel? = null
    private val SCORE_DIALOG = "SCORE_DIALOG"
    /**
     * Gate for the score-screen ad: cleared when an ad is requested from recognized text, and set
     * back to true by any non-null text that lacks "over".
     */
    var canLoadAd = true

    private val lifecycleEventObserver = LifecycleEventObserver { _, _ -> }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreated(instance: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // API 33 and later use the typed overload; older releases read an untyped Parcelable and
        // safe-cast it, so a missing or mismatched extra leaves gameType null.
        gameType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
            "GAME_ACTIVITY_EXTRA",
            MainOffersModel.GameType::class.java
        ) else intent.getParcelableExtra<Parcelable>("GAME_ACTIVITY_EXTRA") as? MainOffersModel.GameType
        binding.apply {
            lifecycleOwner = this@WebViewSpaceCraftActivity
        }

        initBackPress()
        initView()
        initWebView()
        lifecycle.addObserver(lifecycleEventObserver)
        mViewModel.startTextRecognitionJob(this)

        // With gameType null the safe-call chain yields null, and toString turns it into the text
        // "null".
        adMobAds.playGameAd(
            this,
            gameType?.gameModel?.adId.toString(),
            "SpaceCraft"
        )


        val rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // Fill-after keeps the final rotation, and the linear interpolator keeps the spin at a
        // constant speed rather than easing.
        rotate.setFillAfter(true);
        rotate.interpolator = LinearInterpolator()
        binding.ivBigLogo.startAnimation(rotate);


        // The view model's job is stopped while an ad is on screen, and it restarts when the ad
        // ends or fails, so either outcome clears the progress overlay.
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

        // Recognized screen text: show an ad once per "total score" screen
        observe(mViewModel.texts) {
            // Matching is case-insensitive on both words. For example, "GAME OVER Total Score 120"
            // with the gate open shows progress, stops the job, closes the gate and requests an
            // ad.
            if (it?.lowercase(Locale.ROOT)
                    ?.contains("total") == true && it.lowercase(Locale.ROOT)
                    .contains("score") && canLoadAd
            ) {
                binding.llProgress.visible()
                mViewModel.stopJob()
                canLoadAd = false
                adMobAds.playGameAd(
                    this,
                    gameType?.gameModel?.adId.toString(),
                    "SpaceCraft"
                )
            }
            // Null text skips this branch, because the safe call gives null, not false.
            if (it?.lowercase(Locale.ROOT)?.contains("over") == false) canLoadAd = true
        }
    }

    private fun listenObservers() {

    }

    private fun initWebView() {


        binding.webview.settings.javaScriptEnabled = true
        // The URL comes from the game extra, and the client is attached after loading starts.
        binding.webview.loadUrl(gameType?.gameModel?.url.toString())
        binding.webview.webViewClient = MyWebViewClient()
    }

    override fun onDestroy() {
        // Loading is stopped and the WebView is destroyed before super.onDestroy to release its
        // resources while the binding is still usable.
        binding.webview.stopLoading()
        binding.webview.destroy()
        super.onDestroy()
    }

    private inner class MyWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Returning false lets this WebView load every navigation itself instead of handing it
            // to another app.
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
        }
    }

    private fun initBackPress() {
        // The callback is created enabled and always finishes the activity, so back never
        // navigates the WebView's history.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private fun initView() {

    }


    /**
     * The same SCORE_DIALOG tag is used to fetch and to show the dialog. score.toInt() throws
     * NumberFormatException on non-numeric text.
     */
    private fun scoreDialog(scoreModel: ScoreModel, score: String) {
        InfoDialog().getDialog(
            this.supportFragmentManager,
            SCORE_DIALOG
        )
            .setStyle(InfoDialogStyle.INFO)
            .setAutoCancel(false)
            .setTitle(StringRef(stringParam = "تبریک"))
            .setMessage(
                StringRef(
                    stringParam = getString(
                        R.string.game_message_template_score,
                        score.toInt().toFormattedPrice(),
                        scoreModel.reward.toFormattedPrice()
                    )
                )
            )
            .setSecondBtnText(
                StringRef(stringParam = "سکه هامو بده")
            )
            .setLottieSource("congratulations_2.json")
            .setBtnsAllCaps(true).apply {
                show(supportFragmentManager, SCORE_DIALOG)
            }
    }

    override fun onNetworkAvailable(isAvailable: Boolean) {

    }

    fun String.extractScore(): Int? {
        // Allows any whitespace, or none, between the words. For example, "you  scored 350" yields
        // 350, and "YOU SCORED" with no digits yields null.
        val regex = "YOU\\s*SCORED\\s*(\\d+)"
        val pattern =
            java.util.regex.Pattern.compile(
                regex,
                java.util.regex.Pattern.CASE_INSENSITIVE or java.util.regex.Pattern.MULTILINE
            )
        val matcher = pattern.matcher(this)
        return if (matcher.find()) {
            // A digit run too long for Int makes toInt throw NumberFormatException instead of
            // returning null.
            matcher.group(1)?.toInt()
        } else {
            null
        }
    }

    /**
     * Returns the first entry whose score is at most number and whose next entry's score is above
     * it. For scores [0, 100, 500] and number 250, it returns the 100 entry. A number at or above
     * the last entry's score returns null, because the last entry has no successor to bound it.
     */
    fun List<ScoreModel>.findScoreRange(number: Int): ScoreModel? {
        for (scoreModel in this) {
            if (number >= scoreModel.score) {
                // indexOf finds the first equal element, so duplicate entries are compared against
                // the neighbor of their first occurrence.
                val index = indexOf(scoreModel)
                if ((index + 1) < size) {
                    if (number < this[index + 1].score) {
                        return scoreModel
                    }
                }
            }
        }
        return null
    }
}
