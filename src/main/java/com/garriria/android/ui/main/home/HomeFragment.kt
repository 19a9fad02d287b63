/*
 * Shows the offers held by the activity-wide MainViewModel in a list, shows the filtered list
 * instead when one is set, and opens a game screen when a game item is tapped. onCreated creates
 * the adapter first, then registers observers whose callbacks all feed that adapter. When offers
 * arrive, the ads whose provider is AdMob are handed to adMobAds.init. When the view model reports
 * its API work finished, an open-app ad is played. A share button sends the app's store page with
 * the view model's share URL as referral code.
 */
package com.garriria.android.ui.main.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.garriria.android.R
import com.garriria.android.ads.AdMobAds
import com.garriria.android.ads.AppReviewManager
import com.garriria.android.databinding.FragmentHomeBinding
import com.garriria.android.extensions.observe
import com.garriria.android.extensions.shareText
import com.garriria.android.interfaces.IOnClickHandler
import com.garriria.android.models.MainOffersModel
import com.garriria.android.network.models.offers.AdModel
import com.garriria.android.ui.main.MainViewModel
import com.garriria.android.ui.webview.BaseGameActivity
import com.garriria.android.ui.webview.WebView2048Activity
import com.garriria.android.ui.webview.WebViewDoodleActivity
import com.garriria.android.ui.webview.WebViewHextrisActivity
import com.garriria.android.ui.webview.WebViewJumperActivity
import com.garriria.android.ui.webview.WebViewKingHitActivity
import com.garriria.android.ui.webview.WebViewMagicCupActivity
import com.garriria.android.ui.webview.WebViewNeoBricksActivity
import com.garriria.android.ui.webview.WebViewPacManActivity
import com.garriria.android.ui.webview.WebViewSpaceCraftActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>(), IOnClickHandler {

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Scoped to the host activity, so offers and filters set by sibling screens appear here too.
     */
    private val mViewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var adMobAds: AdMobAds

    override fun getViewModel(): MainViewModel = mViewModel

    override val layoutRes: Int
        get() = R.layout.fragment_home

    private lateinit var adsTypeModelListAdapter: AdsTypeModelListAdapter

    @Inject
    lateinit var appReviewManager: AppReviewManager
    var checkAppReviewDone = false

    override fun onCreated(savedInstance: Bundle?) {
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        // The observer callbacks call the lateinit adapter, so it must exist before they are
        // registered.
        initAdapter()
        listenObservers()
        with(binding){
            lottieShare.setOnClickListener {
                onShareUrl("https://play.google.com/store/apps/details?id=" + activity?.packageName)
            }
        }

    }

    /**
     * Does nothing when the fragment is detached or the text is null.
     */
    private fun onShareUrl(share: String?) {
        activity?.let { mActivity ->
            share?.shareText(mActivity, referralCode = mViewModel.shareUrl.value)
        }
    }

    private fun listenObservers() {
        observe(mViewModel.offers, ::onOffers)
        observe(mViewModel.filterOffers, ::onFilterOffers)
        observe(mViewModel.apiFinished) {
            // Only true plays the ad; false or null is ignored.
            if (it == true) {
                activity?.let { activity ->
                    adMobAds.playAd(activity,
                        AdModel("", 0, "", preferencesManager.getConfig()?.android?.appOpen.toString(), "", 0, "",
                            null, AdMobAds.OPEN_APP, null, null, null))
                }
            }
        }
    }

    /**
     * A null filter result falls back to the full offers list. A non-null list is submitted as a
     * new mutable copy.
     */
    private fun onFilterOffers(mainOffersModels: List<MainOffersModel>?) {
        if (mainOffersModels != null) {
            adsTypeModelListAdapter.submitList(mainOffersModels.toMutableList())
        } else adsTypeModelListAdapter.submitList(mViewModel.offers.value)
    }

    private fun initAdapter() {
        adsTypeModelListAdapter = AdsTypeModelListAdapter()
        binding.rvAdsList.adapter = adsTypeModelListAdapter
        // Seeds the list with whatever offers are already loaded; a null value shows an empty
        // list.
        adsTypeModelListAdapter.submitList(mViewModel.offers.value)

        // Opens the game screen whose key word appears in the game name, else the generic one
        adsTypeModelListAdapter.setClickListenerGame {
            // Checks run in this order and the first match wins. For example, a game named "Neon
            // King" becomes "neon king", matches "king" here, and opens the KingHit screen, not
            // NeoBricks.
            if (it.gameModel?.name?.lowercase()?.contains("jumper") == true) {
                val myIntent = Intent(activity, WebViewJumperActivity::class.java)
                // Every target screen gets the whole tapped item under the same extra key.
                myIntent.putExtra("GAME_ACTIVITY_EXTRA", it)
                startActivity(myIntent)
                return@setClickListenerGame
            }

            if (it.gameModel?.name?.lowercase()?.contains("2048") == true) {
                val myIntent = Intent(activity, WebView2048Activity::class.java)
                myIntent.putExtra("GAME_ACTIVITY_EXTRA", it)
                startActivity(myIntent)
                return@setClickListenerGame
            }

            if (it.gameModel?.name?.lowercase()?.contains("pacman") == true) {
                val myIntent = Intent(activity, WebViewPacManActivity::class.java)
                myIntent.putExtra("GAME_ACTIVITY_EXTRA", it)
                startActivity(myIntent)
                return@setClickListenerGame
            }
            if (it.gameModel?.name?.lowercase()?.contains("doodle") == true) {
                val myIntent = Intent(activity, WebViewDoodleActivity::class.java)
                myIntent.putExtra("GAME_ACTIVITY_EXTRA", it)
                startActivity(myIntent)
                return@setClickListenerGame
            }
            if (it.gameModel?.name?.lowercase()?.contains("king") == true) {
                val myIntent = Intent(activity, WebViewKingHitActivity::class.java)
                myIntent.putExtra("GAME_ACTIVITY_EXTRA", it)
                startActivity(myIntent)
                return@setClickListenerGame
            }
            if (it.gameModel?.name?.lowercase()?.contains("neon") == true) {
                val myIntent = Intent(activity, WebViewNeoBricksActivity::class.java)
                myIntent.putExtra("GAME_ACTIVITY_EXTRA", it)
                startActivity(myIntent)
                return@setClickListenerGame
            }
            if (it.gameModel!!.name?.lowercase()?.contains("hextris") == true) {
                val myIntent = Intent(activity, WebViewHextrisActivity::class.java)
                myIntent.putExtra("GAME_ACTIVITY_EXTRA", it)
                startActivity(myIntent)
                return@setClickListenerGame
            }
            // The match needs the space, so a name like "Spacecraft" is not caught here and falls
            // through to the generic screen.
            if (it.gameModel!!.name?.lowercase()?.contains("space craft") == true) {
                val myIntent = Intent(activity, WebViewSpaceCraftActivity::class.java)
                myIntent.putExtra("GAME_ACTIVITY_EXTRA", it)
                startActivity(myIntent)
                return@setClickListenerGame
            }
            if (it.gameModel!!.name?.lowercase()?.contains("magic cup") == true) {
                val myIntent = Intent(activity, WebViewMagicCupActivity::class.java)
                myIntent.putExtra("GAME_ACTIVITY_EXTRA", it)
                startActivity(myIntent)
                return@setClickListenerGame
            }
            // Reached only when no key word matched.
            val myIntent = Intent(activity, BaseGameActivity::class.java)
            myIntent.putExtra("GAME_ACTIVITY_EXTRA", it)
            startActivity(myIntent)
        }
    }

    override fun onClick(v: View) {
        // The base handler runs first, then the back button closes the screen.
        super.onClick(v)
        when (v.id) {
            R.id.buttonBack -> onBackPressed()
        }
    }

    private fun onOffers(offers: List<MainOffersModel>?) {
        // The full list replaces the shown one only when no filter is active, so a filtered view
        // is kept when offers reload.
        if (mViewModel.filterOffers.value.isNullOrEmpty()) adsTypeModelListAdapter.submitList(offers)
        // Runs on every offers change, even when a filter hides the list.
        onAdProvider()
    }


    private fun onAdProvider() {
        // The provider match ignores case: "AdMob Google" passes and "admob" alone does not. A
        // null offers value passes null to init.
        val list =
            mViewModel.offers.value?.filter { it is MainOffersModel.AdType && it.adModel.provider.lowercase() == "admob google" }
        adMobAds.init(list)
    }
}
