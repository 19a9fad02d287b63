/*
 * Runs a web game in a WebView and plays game ads around it through AdMobAds. onCreated reads the
 * game from the intent extra, sets up back handling and the WebView, plays one ad at once, and
 * registers an ad status callback. That callback shows a progress overlay and stops the view
 * model's job while an ad runs, then hides the overlay and restarts the job. A coroutine polls the
 * page's score text and plays another ad each time the score drops back to 0.
 */
package com.garriria.android.ui.webview

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.garriria.android.R
import com.garriria.android.ads.AdMobAds
import com.garriria.android.databinding.ActivityWebViewBinding
import com.garriria.android.extensions.StringRef
import com.garriria.android.extensions.gone
import com.garriria.android.extensions.toFormattedPrice
import com.garriria.android.extensions.visible
import com.garriria.android.models.MainOffersModel
import com.garriria.android.models.ScoreModel
import com.garriria.android.network.models.offers.VideoModel
import com.garriria.android.ui.base.BaseActivity
import com.garriria.android.ui.base.BaseViewModel
import com.garriria.android.ui.dialog.generic.InfoDialog
import com.garriria.android.ui.dialog.generic.InfoDialogStyle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class WebViewPacManActivity : Hilt_WebViewPacManActivity<ActivityWebViewBinding>() {
    private val layoutRes = R.layout.activity_web_view
    private val mViewModel: GameViewModel by viewModels()
    private lateinit var backPressedCallback: OnBackPressedCallback

    @Inject
    lateinit var adMobAds: AdMobAds
    /**
     * Stays null when the extra is missing; the ad id and URL then become the text "null", because
     * toString on a null gives that.
     */
    private var gameType: MainOffersModel.GameType? = null
    /**
     * Recomputed on every poll; true only for the poll where the score falls from a nonzero value
     * to 0.
     */
    private var loadAd = false
    private var videoModel: VideoModel? = null
    private val scoreList: ArrayList<ScoreModel> = arrayListOf(ScoreModel(2, 600))
    private var currentScore: ScoreModel? = null
    /**
     * Starts at 0, so the very first reading of the page can never trigger an ad.
     */
    var previousScore = 0
    var adJob: Job? = null

    override fun getViewModel(): BaseViewModel = mViewModel

    // Plays a game ad every 70 seconds while the scope is active
    private fun launchJob() {
        // adJob is never reset, so once a loop has been started, later calls do nothing, even
        // after that loop ends.
        if (adJob != null) return
        // The loop lives in this activity's lifecycle scope, so it ends when the activity is
        // destroyed, also when it is recreated.
        adJob = lifecycleScope.launch {
            while (isActive) {
                // The delay comes before each ad, so the first ad in this loop plays 70 s after
                // launch, not at once.
                delay(70000)
                adMobAds.playGameAd(
                    activity = this@WebViewPacManActivity,
                    adId = gameType?.gameModel?.adId.toString(),
                    gameName = "PacMan"
                )
            }
        }
    }

    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
            }

            Lifecycle.Event.ON_PAUSE -> {
            }

            else -> {}
        }
    }
    override fun onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy, while the binding still
        // refers to it.
        binding.webview.stopLoading()
        binding.webview.destroy()
        super.onDestroy()
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun onCreated(instance: Bundle?) {
        // On API 33 and up the typed overload is used; older versions cast the result with as?, so
        // an extra of another type gives null instead of throwing.
        gameType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("GAME_ACTIVITY_EXTRA", MainOffersModel.GameType::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("GAME_ACTIVITY_EXTRA") as? MainOffersModel.GameType
        }
        binding.lifecycleOwner = this
        // gameType must already be read here, because initWebView loads its URL and every ad call
        // uses its ad id.
        initBackPress()
        initView()
        initWebView()
        lifecycle.addObserver(lifecycleEventObserver)

        adMobAds.playGameAd(
            activity = this,
            adId = gameType?.gameModel?.adId.toString(),
            gameName = "PacMan"
        )
        // The view model's job runs only while no ad is on screen: start pauses it, and both
        // finish and failedToLoad restart it with this activity.
        adMobAds.setAdStatus {
            when (it) {
                is AdMobAds.AdStatus.failedToLoad -> {
                    binding.llProgress.gone()
                    mViewModel.startJob(this@WebViewPacManActivity)
                }

                is AdMobAds.AdStatus.start -> {
                    mViewModel.stopJob()
                    binding.llProgress.visible()
                }

                is AdMobAds.AdStatus.finish -> {
                    binding.llProgress.gone()
                    mViewModel.startJob(this@WebViewPacManActivity)

                }
            }
        }


    }

    private fun initWebView() {
        // JavaScript must be on, because the score poll reads the page through evaluateJavascript.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.loadUrl(gameType?.gameModel?.url.toString())

        // Polls the page every 700 ms, until this activity is destroyed, and plays an ad when the
        // page's score falls back to 0 (a game ended) after it had one
        lifecycleScope.launch {
            while (isActive) {
                delay(700L)
                // Collects the innerText of elements that have both the class game and the class
                // wrapper, joined by commas; the last expression is what evaluateJavascript hands
                // back.
                val javaScript = """
                var tileInners = document.getElementsByClassName('game wrapper');
                var innerTextArray = [];
                for (var i = 0; i < tileInners.length; i++) {
                    innerTextArray.push(tileInners[i].innerText);
                }
                innerTextArray.toString();
            """.trimIndent()

                binding.webview.evaluateJavascript(javaScript) {
                    // The score is the first number in the text the script returns; none counts
                    // as 0.
                    val score = Regex("\\d+").find(it)?.value?.toIntOrNull() ?: 0
                    // For example, a previous score of 350 and a new reading of 0 gives true, but
                    // two readings of 0 in a row give false, so one drop plays one ad.
                    loadAd = previousScore != 0 && score == 0
                    // Kept for the next poll's comparison, which runs 700 ms later.
                    previousScore = score
                    if (loadAd) {

                        adMobAds.playGameAd(
                            activity = this@WebViewPacManActivity,
                            adId = gameType?.gameModel?.adId.toString(),
                            gameName = "PacMan"
                        )
                    }
                }
            }
        }
    }
    private fun initBackPress() {
        // Enabled from the start, so back always closes the game rather than going back through
        // the WebView's page history.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        // Registered with this activity as its lifecycle owner, so the dispatcher drops the
        // callback when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private val SCORE_DIALOG = "SCORE_DIALOG"
    /**
     * Builds a dialog that does not cancel on its own, with the score and reward formatted into
     * game_message_template; the same tag is used to get the dialog and to show it.
     */
    private fun scoreDialog(score: ScoreModel) {
        val dialog = InfoDialog().getDialog(supportFragmentManager, SCORE_DIALOG)
            .setStyle(InfoDialogStyle.INFO)
            .setAutoCancel(false)
            .setTitle(StringRef(stringParam = "\u062a\u0628\u0631\u06cc\u06a9"))
            .setMessage(
                StringRef(
                    stringParam = getString(
                        R.string.game_message_template,
                        score.score.toFormattedPrice(),
                        score.reward.toFormattedPrice()
                    )
                )
            )
            .setFirstBtnText(StringRef(stringParam = "\u0627\u062f\u0627\u0645\u0647 \u0645\u06cc\u062f\u0645"))
            .setSecondBtnText(StringRef(stringParam = "\u0633\u06a9\u0647 \u0647\u0627\u0645\u0648 \u0628\u062f\u0647"))
            .setLottieSource("congratulations_2.json")
            .setBtnsAllCaps(true)
        dialog.show(supportFragmentManager, SCORE_DIALOG)
    }

    /**
     * Changes in network availability do nothing on this screen.
     */
    override fun onNetworkAvailable(isAvailable: Boolean) {}
    private fun initView() {
    }

    private fun listenObservers() {


    }

}
