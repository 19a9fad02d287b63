package com.garriria.android.ui.webview

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.garriria.android.R
import com.garriria.android.ads.AdMobAds
import com.garriria.android.databinding.ActivityWebViewBinding
import com.garriria.android.extensions.gone
import com.garriria.android.extensions.observe
import com.garriria.android.extensions.visible
import com.garriria.android.models.MainOffersModel

/**
 * What the game screens without a score table do in onCreated, as WebViewJumperActivity does it:
 * landscape, the game's page in the WebView with JavaScript on, the spinning logo, text
 * recognition, and a rewarded ad at the start and whenever the recognised text reads as the game's
 * game-over screen (once per such screen: the latch resets when the text no longer does). Back
 * closes the screen rather than going back in the WebView history.
 */
@SuppressLint("SetJavaScriptEnabled")
internal fun ComponentActivity.playGame(
    binding: ActivityWebViewBinding,
    viewModel: GameViewModel,
    adMobAds: AdMobAds,
    gameName: String,
    isGameOver: (String) -> Boolean
) {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    val gameType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getParcelableExtra("GAME_ACTIVITY_EXTRA", MainOffersModel.GameType::class.java)
    } else {
        intent.getParcelableExtra<Parcelable>("GAME_ACTIVITY_EXTRA") as? MainOffersModel.GameType
    }
    binding.lifecycleOwner = this
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    })
    with(binding.webview) {
        settings.javaScriptEnabled = true
        loadUrl(gameType?.gameModel?.url.toString())
        // The default client keeps every navigation inside this WebView.
        webViewClient = WebViewClient()
        setLayerType(View.LAYER_TYPE_NONE, null)
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
    }
    val rotation: Animation = AnimationUtils.loadAnimation(this, R.anim.rotate)
    rotation.fillAfter = true
    rotation.interpolator = LinearInterpolator()
    binding.ivBigLogo.startAnimation(rotation)
    viewModel.startTextRecognitionJob(this)
    adMobAds.playGameAd(this, gameType?.gameModel?.adId.toString(), gameName)
    // While an ad plays, the recognition job is stopped and progress is shown. The job restarts
    // whether the ad finishes or fails to load.
    adMobAds.setAdStatus {
        when (it) {
            is AdMobAds.AdStatus.failedToLoad, is AdMobAds.AdStatus.finish -> {
                binding.llProgress.gone()
                viewModel.startJob(this)
            }

            is AdMobAds.AdStatus.start -> {
                viewModel.stopJob()
                binding.llProgress.visible()
            }
        }
    }
    var canLoadAd = true
    observe(viewModel.texts) { text ->
        val gameOver = text?.lowercase()?.let(isGameOver) == true
        if (gameOver && canLoadAd) {
            canLoadAd = false
            binding.llProgress.visible()
            viewModel.stopJob()
            adMobAds.playGameAd(this, gameType?.gameModel?.adId.toString(), gameName)
        }
        if (text != null && !gameOver) canLoadAd = true
    }
}
