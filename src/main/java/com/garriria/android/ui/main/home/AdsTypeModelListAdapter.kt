/*
 * Shows a mixed home-screen list of offers, with a different row layout and click handler for each
 * kind of MainOffersModel. getItemViewType maps each item's subtype to a layout resource id,
 * onCreateViewHolder turns that id back into the matching binding and holder, and onBindViewHolder
 * passes the item to that holder's bind. Each holder fills its texts, visibility and click handler
 * from its item and, on click, calls one of the adapter's listener properties. The hosting screen
 * sets those properties and gives the adapter its items through ListAdapter.
 */
package com.garriria.android.ui.main.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garriria.android.R
import com.garriria.android.ads.AdStatus
import com.garriria.android.databinding.ItemAdsTypeBinding
import com.garriria.android.databinding.ItemAppReviewBinding
import com.garriria.android.databinding.ItemAppsTypeBinding
import com.garriria.android.databinding.ItemGameTypeBinding
import com.garriria.android.databinding.ItemHeaderBinding
import com.garriria.android.databinding.ItemMusicTypeBinding
import com.garriria.android.databinding.ItemSurveyTypeBinding
import com.garriria.android.databinding.ItemVideoBinding
import com.garriria.android.extensions.clickWithDebounce
import com.garriria.android.extensions.gone
import com.garriria.android.extensions.invisible
import com.garriria.android.extensions.loadImageUrl
import com.garriria.android.extensions.toFormattedPrice
import com.garriria.android.extensions.visible
import com.garriria.android.models.MainOffersModel
import java.util.Calendar

/**
 * ListAdapter compares old and new lists off the main thread with the given diff callback and
 * sends RecyclerView only the rows that changed, so rows bind again only when their item differs.
 */
class AdsTypeModelListAdapter :
    ListAdapter<MainOffersModel, RecyclerView.ViewHolder>(AdsTypeModelListAdapterDiffUtil()) {
    /**
     * Every listener starts as a no-op lambda, so a click before the host sets a listener does
     * nothing instead of failing; the holders read these properties when a click happens, so a
     * listener set after binding still takes effect.
     */
    internal var clickListenerAd: (MainOffersModel.AdType) -> Unit = {}
    internal var clickListenerMusic: (MainOffersModel.MusicType) -> Unit = {}
    internal var clickListenerApp: (MainOffersModel.AppType) -> Unit = {}
    internal var clickListenerSurvey: (MainOffersModel.SurveyType) -> Unit = {}
    internal var clickListenerAppReview: (MainOffersModel.AppReview) -> Unit = {}
    internal var clickListenerGame: (MainOffersModel.GameType) -> Unit = {}
    internal var clickListenerVideo: (MainOffersModel.VideoType) -> Unit = {}
    internal var timerFinish: (MainOffersModel.AdType) -> Unit = {}

    /**
     * Setter for the game listener, doing the same as assigning clickListenerGame directly.
     */
    fun setClickListenerGame(listener: (MainOffersModel.GameType) -> Unit) {
        clickListenerGame = listener
    }


    /**
     * The view type is the layout resource id from getItemViewType, so these branches and that
     * method must list the same ids; a subtype added in one place but not the other falls into the
     * ad layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.item_music_type -> {
                MusicViewHolder(
                    ItemMusicTypeBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            R.layout.item_survey_type -> {
                SurveyViewHolder(
                    ItemSurveyTypeBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            R.layout.item_video -> {
                VideoViewHolder(
                    ItemVideoBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            R.layout.item_apps_type -> {
                AppViewHolder(
                    ItemAppsTypeBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            R.layout.item_app_review -> {
                AppReviewViewHolder(
                    ItemAppReviewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            R.layout.item_game_type -> {
                GameViewHolder(
                    ItemGameTypeBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            R.layout.item_header -> {
                HeaderViewHolder(
                    ItemHeaderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> {
                // item_ads_type has no branch of its own and is created here, together with any id
                // not listed above.
                AdViewHolder(
                    ItemAdsTypeBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }

    /**
     * Each bind takes the base MainOffersModel and casts it with as?, so if a holder ever got an
     * item of another subtype it would leave the row as it was and not crash.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MusicViewHolder -> {
                holder.bind(getItem(position))
            }
            is AdViewHolder -> holder.bind(getItem(position))
            is AppViewHolder -> holder.bind(getItem(position))
            is SurveyViewHolder -> holder.bind(getItem(position))
            is HeaderViewHolder -> holder.bind(getItem(position))
            is AppReviewViewHolder -> holder.bind(getItem(position))
            is VideoViewHolder -> holder.bind(getItem(position))
            is GameViewHolder -> holder.bind(getItem(position))
        }
    }

    /**
     * with makes the item `this`, so the is-checks below test the item at this position.
     */
    override fun getItemViewType(position: Int) = with(getItem(position)) {
        when (this) {
            is MainOffersModel.MusicType -> R.layout.item_music_type
            is MainOffersModel.VideoType -> R.layout.item_video
            is MainOffersModel.AdType -> R.layout.item_ads_type
            is MainOffersModel.AppType -> R.layout.item_apps_type
            is MainOffersModel.AppReview -> R.layout.item_app_review
            is MainOffersModel.SurveyType -> R.layout.item_survey_type
            is MainOffersModel.GameType -> R.layout.item_game_type
            is MainOffersModel.Header -> R.layout.item_header
            else -> R.layout.item_ads_type
        }
    }

    /**
     * Ad row that switches between three states: waiting on lastView, loading, and ready to click
     * with its reward shown.
     */
    inner class AdViewHolder(private val binding: ItemAdsTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ads: MainOffersModel) {
            (ads as? MainOffersModel.AdType)?.run {
                binding.apply {
                    tvAdname.text = adModel.title
                    // The current time in milliseconds, used to check whether lastView is still in
                    // the future.
                    val calender = Calendar.getInstance()
                    val timeStampMillis = calender.timeInMillis
                    // A null lastView counts as 0, so the difference is negative and the row is
                    // shown as available. With lastView = now + 5000 the result is 5000, so the
                    // row takes the waiting branch until that time has passed.
                    val timeResultMillis = (adModel.lastView ?: 0L) - timeStampMillis
                    // The null check repeats the 0 fallback above, so both null and past
                    // timestamps lead to the normal description.
                    if (adModel.lastView == null || timeResultMillis <= 0) {
                        tvAdDesc.text = adModel.description
                        // Only an AdStatus.Loaded ad shows its reward and gets a click handler;
                        // any other status shows the progress bar instead.
                        if (adModel.adStatus is AdStatus.Loaded) {
                            root.isClickable = true
                            tvCash.text = adModel.reward.toFormattedPrice()
                            pbProgress.gone()
                            tvCash.visible()
                            ivCash.visible()
                            // This row passes 30000 to clickWithDebounce, while the other offer
                            // rows pass 20000 and game rows pass 1000.
                            cvRoot.clickWithDebounce(30000) {
                                clickListenerAd(ads)
                            }
                        } else {
                            // Holders are recycled, so the handler a loaded ad set earlier must be
                            // cleared here, or a row that is still loading could fire
                            // clickListenerAd.
                            root.isClickable = false
                            cvRoot.setOnClickListener(null)
                            pbProgress.visible()
                            tvCash.invisible()
                            ivCash.gone()
                        }
                    } else {
                        // A fixed literal replaces the ad's own description while lastView is in
                        // the future, and the reward and progress views are hidden.
                        tvAdDesc.text =
                            "در انتظار دریافت تبلیغ، لطفا کمی صبر کنید..."
                        cvRoot.setOnClickListener(null)
                        pbProgress.gone()
                        tvCash.gone()
                        ivCash.gone()
                    }
                }
            }
        }
    }

    /**
     * App row: text, reward and cover come from appType, and the loading text is hidden on every
     * bind.
     */
    inner class AppViewHolder(private val binding: ItemAppsTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(app: MainOffersModel) {
            (app as? MainOffersModel.AppType)?.run {
                binding.apply {
                    tvAdname.text = app.appType.title
                    tvAdDesc.text = app.appType.description
                    // reward is nullable here, so a missing reward sets the text to null and
                    // leaves the view empty.
                    tvCash.text = app.appType.reward?.toFormattedPrice()
                    ivCover.loadImageUrl(app.appType.cover)
                    tvLoading.gone()
                    ivCash.visible()
                    cvRoot.clickWithDebounce(20000) {
                        clickListenerApp(app)
                    }

                }
            }
        }
    }

    /**
     * App-review row built like the app row, but it reads appReview and reports clicks to
     * clickListenerAppReview.
     */
    inner class AppReviewViewHolder(private val binding: ItemAppReviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(app: MainOffersModel) {
            (app as? MainOffersModel.AppReview)?.run {
                binding.apply {
                    tvAdname.text = app.appReview.name
                    tvAdDesc.text = app.appReview.description
                    tvCash.text = app.appReview.reward?.toFormattedPrice()
                    ivCover.loadImageUrl(app.appReview.cover)
                    tvLoading.gone()
                    ivCash.visible()
                    cvRoot.clickWithDebounce(20000) {
                        clickListenerAppReview(app)
                    }
                }
            }
        }
    }

    /**
     * Survey row: the same as the app row but without a cover image.
     */
    inner class SurveyViewHolder(private val binding: ItemSurveyTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(survey: MainOffersModel) {
            (survey as? MainOffersModel.SurveyType)?.run {
                binding.apply {
                    tvAdname.text = surveyType.title
                    tvAdDesc.text = surveyType.description
                    tvCash.text = surveyType.reward?.toFormattedPrice()
                    tvLoading.gone()
                    ivCash.visible()
                    cvRoot.clickWithDebounce(20000) {
                        clickListenerSurvey(survey)
                    }
                }
            }
        }
    }

    /**
     * Video row; the logo is shown and animated unless the provider is exactly the string
     * "youtube".
     */
    inner class VideoViewHolder(private val binding: ItemVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(video: MainOffersModel) {
            binding.apply {
                (video as? MainOffersModel.VideoType)?.run {
                    // The check is case-sensitive, so any other spelling of the provider shows the
                    // animated logo.
                    if (this.videoModel.provider == "youtube") {
                        ivLogo.invisible()
                    } else {
                        ivLogo.visible()
                        // A new animation is loaded from the resource on every bind, and
                        // startAnimation starts it on the logo again each time the row is bound.
                        with(AnimationUtils.loadAnimation(root.context, R.anim.rotate_splash)) {
                            binding.ivLogo.startAnimation(this)
                        }
                    }
                    // Every video row gets the same fixed title, whatever the model holds; the
                    // model only gives the description and reward.
                    tvAdname.text = "ویدیو"
                    tvAdDesc.text = videoModel.description
                    tvCash.text = videoModel.reward?.toFormattedPrice()
                    tvLoading.gone()
                    ivCash.visible()
                    cvRoot.clickWithDebounce(20000) {
                        clickListenerVideo(video)
                    }
                }
            }
        }
    }

    /**
     * Music row; unlike the other rows, reward is used without a safe call, so here it is read as
     * non-null.
     */
    inner class MusicViewHolder(private val binding: ItemMusicTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(music: MainOffersModel) {
            (music as? MainOffersModel.MusicType)?.run {
                binding.apply {
                    tvAdname.text = musicModel.artistName
                    tvAdDesc.text = musicModel.description
                    tvCash.text = musicModel.reward.toFormattedPrice()
                    tvLoading.gone()
                    ivCash.visible()
                    cvRoot.clickWithDebounce(20000) {
                        clickListenerMusic(music)
                    }
                }
            }
        }
    }

    /**
     * Game row: it shows the name, the title and an image, with no reward or loading views set.
     */
    inner class GameViewHolder(private val binding: ItemGameTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(game: MainOffersModel) {
            (game as? MainOffersModel.GameType)?.run {
                binding.apply {
                    tvAdname.text = game.gameModel.name
                    tvAdDesc.text = game.gameModel.title
                    ivCover.loadImageUrl(game.gameModel.image)
                    // Game rows pass the smallest value to clickWithDebounce of all the rows.
                    cvRoot.clickWithDebounce(1000) {
                        clickListenerGame(game)
                    }
                }
            }
        }
    }

    /**
     * Header row showing only a title and two animated logos, with no click handler.
     */
    inner class HeaderViewHolder(private val binding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(header: MainOffersModel) {
            (header as? MainOffersModel.Header)?.run {
                binding.apply {
                    tvTitle.text = title
                    // One Animation instance is loaded and started on both logos, so they run the
                    // same animation object.
                    with(
                        AnimationUtils.loadAnimation(
                            binding.root.context,
                            R.anim.rotate_splash
                        )
                    ) {
                        binding.ivLogo.startAnimation(this)
                        binding.ivLogo2.startAnimation(this)
                    }
                }
            }
        }
    }
}
