/*
 * Runs the Hextris game in the shared web-view layout. onCreated hands the binding, its
 * GameViewModel, the injected AdMobAds, the name "Hextris" and a game-over test to playGame, and
 * onDestroy tears the WebView down.
 */
package com.garriria.android.ui.webview

import android.os.Bundle
import androidx.activity.viewModels
import com.garriria.android.R
import com.garriria.android.ads.AdMobAds
import com.garriria.android.databinding.ActivityWebViewBinding
import com.garriria.android.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The Hextris game screen: the next ad plays once the recognised screen text reads "game over" and
 * offers a restart.
 */
@AndroidEntryPoint
class WebViewHextrisActivity : Hilt_WebViewHextrisActivity<ActivityWebViewBinding>() {

    @Inject
    lateinit var adMobAds: AdMobAds
    /**
     * viewModels() takes the default factory, which the Hilt base class wraps, so Hilt can build
     * GameViewModel.
     */
    private val mViewModel by viewModels<GameViewModel>()
    override fun getViewModel(): BaseViewModel = mViewModel
    override fun getLayoutRes(): Int = R.layout.activity_web_view

    override fun onCreated(instance: Bundle?) =
        playGame(binding, mViewModel, adMobAds, "Hextris") { it.contains("game over") && it.contains("restart") }

    override fun onDestroy() {
        // The page is stopped and the WebView destroyed before the base class's own teardown runs.
        binding.webview.stopLoading()
        binding.webview.destroy()
        super.onDestroy()
    }

    /**
     * Network changes trigger nothing on this screen.
     */
    override fun onNetworkAvailable(isAvailable: Boolean) {}
}
