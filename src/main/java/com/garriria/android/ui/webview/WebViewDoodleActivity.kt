package com.garriria.android.ui.webview

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.garriria.android.R
import com.garriria.android.ads.AdMobAds
import com.garriria.android.databinding.ActivityWebViewBinding
import com.garriria.android.extensions.gone
import com.garriria.android.extensions.observe
import com.garriria.android.extensions.visible
import com.garriria.android.models.MainOffersModel
import com.garriria.android.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The Doodle game screen: it plays the next ad once the recognised screen text reads "game over"
 * with the score.
 */
@AndroidEntryPoint
class WebViewDoodleActivity : Hilt_WebViewDoodleActivity<ActivityWebViewBinding>() {

    @Inject
    lateinit var adMobAds: AdMobAds
    private val mViewModel by viewModels<GameViewModel>()
    override fun getViewModel(): BaseViewModel = mViewModel
    override fun getLayoutRes(): Int = R.layout.activity_web_view
    private var gameType: MainOffersModel.GameType? = null

    /**
     * This starts true so the first game-over screen can show an ad.
     */
    var canLoadAd = true

    override fun onDestroy() {
        binding.webview.stopLoading()
        binding.webview.destroy()
        super.onDestroy()
    }

    override fun onCreated(instance: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        gameType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("GAME_ACTIVITY_EXTRA", MainOffersModel.GameType::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("GAME_ACTIVITY_EXTRA") as? MainOffersModel.GameType
        }
        binding.lifecycleOwner = this
        initBackPress()
        initWebView()
        val rotation: Animation = AnimationUtils.loadAnimation(this, R.anim.rotate)
        rotation.fillAfter = true
        rotation.interpolator = LinearInterpolator()
        binding.ivBigLogo.startAnimation(rotation)
        mViewModel.startTextRecognitionJob(this)
        adMobAds.playGameAd(this, gameType?.gameModel?.adId.toString(), "Doodle")
        // While an ad plays, the recognition job is stopped and progress is shown. The job
        // restarts whether the ad finishes or fails to load.
        adMobAds.setAdStatus {
            when (it) {
                is AdMobAds.AdStatus.failedToLoad, is AdMobAds.AdStatus.finish -> {
                    binding.llProgress.gone()
                    mViewModel.startJob(this)
                }

                is AdMobAds.AdStatus.start -> {
                    mViewModel.stopJob()
                    binding.llProgress.visible()
                }
            }
        }
        // One ad per game-over screen: the latch resets once the text no longer reads so.
        observe(mViewModel.texts) { text ->
            val gameOver = text?.lowercase()?.let { it.contains("game over") && it.contains("score") } == true
            if (gameOver && canLoadAd) {
                canLoadAd = false
                binding.llProgress.visible()
                mViewModel.stopJob()
                adMobAds.playGameAd(this, gameType?.gameModel?.adId.toString(), "Doodle")
            }
            if (text != null && !gameOver) canLoadAd = true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.loadUrl(gameType?.gameModel?.url.toString())
        // Returning false from the default client keeps every navigation inside this WebView.
        binding.webview.webViewClient = WebViewClient()
        binding.webview.setLayerType(View.LAYER_TYPE_NONE, null)
        binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.useWideViewPort = true
    }

    private fun initBackPress() {
        // Back always closes the game rather than going back in the WebView history.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onNetworkAvailable(isAvailable: Boolean) {}
}
