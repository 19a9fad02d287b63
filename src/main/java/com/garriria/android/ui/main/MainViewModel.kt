/*
 * Holds the main screen's offers and related data as LiveData, fetched through OffersRepository
 * and refreshed in the background. offers() collects a flow of State, Success and Failure results.
 * Each State is stored in one of six per-request status fields, and showLoadingAndAutoRefresh then
 * checks all six to decide whether to show the loader and whether the 20-second refresh loop
 * should run. Successful offer results are mapped into MainOffersModel items and, when a category
 * filter is set, filtered again so filterOffers stays in step with offers. Ad callbacks from the
 * screen patch single items in the offer list by placement id.
 */
package com.garriria.android.ui.main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garriria.android.models.AdsTypeModel
import com.garriria.android.models.MainOffersModel
import com.garriria.android.network.base.Failure
import com.garriria.android.network.base.InternalException
import com.garriria.android.network.base.State
import com.garriria.android.network.base.Success
import com.garriria.android.network.models.history.GetCallBackRes
import com.garriria.android.network.models.offers.AdModel
import com.garriria.android.network.models.offers.OffersRes
import com.garriria.android.network.models.referral.ReferralRes
import com.garriria.android.network.models.topusers.Top10UsersRes
import com.garriria.android.network.models.wallet.GetBalanceRes
import com.garriria.android.network.repositories.OffersRepository
import com.garriria.android.storage.sharedpreferences.PreferencesManager
import com.garriria.android.ui.base.BaseViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlin.random.Random
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val context: Application,
    private val preferenceManager: PreferencesManager,
    internal val offersRepository: OffersRepository
) : BaseViewModel() {

    /**
     * Category chosen by the last filter call, or null when none; handleOfferSuccess reapplies it
     * to each fresh offer list so filterOffers does not go stale after a refresh.
     */
    var currentFilter: KClass<out MainOffersModel>? = null


    /**
     * Last raw response received from the repository, kept alongside the mapped list.
     */
    private var offersRes: OffersRes? = null
    /**
     * Set to true once a request started with showProgress ends while no other request is still
     * loading.
     */
    val apiFinished = MutableLiveData<Boolean>()

    /**
     * Handle of the running refresh loop; null means no loop, and only then does startAutoRefresh
     * launch one.
     */
    private var autoRefreshJob: Job? = null

    private val _adsTypeModel = MutableLiveData<List<AdsTypeModel>>()
    val adsTypeModel: LiveData<List<AdsTypeModel>> = _adsTypeModel

    /**
     * Jobs that clearAllJob cancels together; the refresh loop is added here as well as stored in
     * autoRefreshJob.
     */
    private val ongoingJobs = arrayListOf<Job>()

    private val _offers = MutableLiveData<List<MainOffersModel>>()
    val offers: LiveData<List<MainOffersModel>> = _offers

    private val _filterOffers = MutableLiveData<List<MainOffersModel>>()
    val filterOffers: LiveData<List<MainOffersModel>> = _filterOffers

    private val _exclusiveOffers = MutableLiveData<List<MainOffersModel>>()
    val exclusiveOffers: LiveData<List<MainOffersModel>> = _exclusiveOffers

    private val _history = MutableLiveData<GetCallBackRes>()
    val history: LiveData<GetCallBackRes> = _history

    private val _top10Users = MutableLiveData<List<Top10UsersRes>>()
    val top10Users: LiveData<List<Top10UsersRes>> = _top10Users

    private val _getTopLastWeek = MutableLiveData<List<Top10UsersRes>>()
    val getTopLastWeek: LiveData<List<Top10UsersRes>> = _getTopLastWeek


    private val _getBalanceRes = MutableLiveData<GetBalanceRes>()
    val getBalanceRes: LiveData<GetBalanceRes> = _getBalanceRes

    private val _shareUrl = MutableLiveData<String>()
    val shareUrl: LiveData<String> = _shareUrl

    private val _openAppAd = MutableLiveData<AdModel>()
    val openAppAd: LiveData<AdModel> = _openAppAd

    private val _rewardedAd = MutableLiveData<AdModel>()
    val rewardedAd: LiveData<AdModel> = _rewardedAd

    private val _appInstalled = MutableLiveData<MainOffersModel.AppType>()
    val appInstalled: LiveData<MainOffersModel.AppType> = _appInstalled

    /**
     * Latest State per request; a request counts as in flight only while its value is
     * State.Loading, so null counts as not loading.
     */
    private val _offerApiStatus = MutableLiveData<State?>()
    private val _top10UsersApiStatus = MutableLiveData<State?>()
    private val _getTopLastWeekStatus = MutableLiveData<State?>()
    private val _balanceApiStatus = MutableLiveData<State?>()
    private val _referralApiStatus = MutableLiveData<State?>()
    private val _historyApiStatus = MutableLiveData<State?>()

    private fun handleHistorySuccess(getCallBackRes: GetCallBackRes) {
        _history.value = getCallBackRes
    }

    /**
     * Like the other State handlers, it records the state before calling
     * showLoadingAndAutoRefresh, which reads these fields to choose loader and refresh behaviour.
     */
    private fun handleHistoryState(state: State, showProgress: Boolean) {
        _historyApiStatus.value = state
        showLoadingAndAutoRefresh(showProgress)
    }

    /**
     * Each call launches its own coroutine in viewModelScope, separate from the refresh loop, so
     * cancelling the loop does not cancel a fetch already started. Exceptions thrown from the flow
     * reach handleFailure with the same showProgress flag as Failure results.
     */
    fun offers(showProgress: Boolean){
        viewModelScope.launch(CoroutineExceptionHandler { _, ex ->
            handleFailure(ex,showProgress)
        }) {
            offersRepository.offers().collect { res ->
                when(res){
                    is State -> handleOfferState(res,showProgress)
                    is Success -> handleOfferSuccess(res.successData)
                    is Failure -> handleFailure(res.errorData,showProgress)
                }
            }
        }
    }

    private fun handleTop10UsersSuccess(top10UsersRes: List<Top10UsersRes>) {
        _top10Users.value = top10UsersRes
    }

    private fun handleTopLastWeekStatusSuccess(top10UsersRes: List<Top10UsersRes>) {
        _getTopLastWeek.value = top10UsersRes
    }

    /**
     * Publishes the balance and keeps a Progress card in the exclusive list: existing Progress
     * items get the new balance, otherwise one is inserted at index 0. If the exclusive list was
     * never set, currentList is null and the list stays null, so no card is added.
     */
    private fun handleBalanceSuccess(getBalanceRes: GetBalanceRes) {
        _getBalanceRes.value = getBalanceRes
        if (_exclusiveOffers.value?.any { it is MainOffersModel.Progress } == true) {
            _exclusiveOffers.value =
                _exclusiveOffers.value?.map {
                    if (it is MainOffersModel.Progress) {
                        it.copy(progress = getBalanceRes)
                    } else it
                }
        } else {
            val currentList = _exclusiveOffers.value?.toMutableList()
            currentList?.add(0, MainOffersModel.Progress(getBalanceRes))
            _exclusiveOffers.value = currentList
        }
    }

    private fun handleBalanceState(state: State, showProgress: Boolean) {
        _balanceApiStatus.value = state
        showLoadingAndAutoRefresh(showProgress)
    }

    private fun handleReferralState(state: State, showProgress: Boolean) {
        _referralApiStatus.value = state
        showLoadingAndAutoRefresh(showProgress)
    }

    private fun handleReferralSuccess(referral: ReferralRes) {
        _shareUrl.value = referral.code
    }

    /**
     * Stores the response, replaces the full list and, when a filter is active, recomputes the
     * filtered list from the new data.
     */
    internal fun handleOfferSuccess(offersRes: OffersRes) {
        this.offersRes = offersRes
        val data = mapToMainOffersModel(offersRes, _offers.value)
        _offers.value = data
        // Copied into a local val so the mutable property can be smart-cast to non-null before
        // reading .java.
        val currentFilter = currentFilter
        if (currentFilter != null) {
            _filterOffers.value = data.filterIsInstance(currentFilter.java)
        }
    }

    private fun handleTop10UserState(state: State, showProgress: Boolean) {
        _top10UsersApiStatus.value = state
        showLoadingAndAutoRefresh(showProgress)
    }

    private fun handleTopLastWeekStatusState(state: State, showProgress: Boolean) {
        _getTopLastWeekStatus.value = state
        showLoadingAndAutoRefresh(showProgress)
    }

    internal fun handleOfferState(state: State, showProgress: Boolean) {
        _offerApiStatus.value = state
        showLoadingAndAutoRefresh(showProgress)

    }

    /**
     * Starts the first load with the loader visible; the refresh loop begins only after this
     * request stops being Loading.
     */
    init {
        offers(true)
    }


    internal fun handleFailure(throwable: Throwable, showProgress: Boolean) {
        // Background refreshes fail silently unless the session expired. The loader is hidden 700
        // ms later in every case. A request that failed while Loading no longer counts as loading,
        // so the refresh loop starts again.
        if (showProgress || throwable is InternalException.SessionExpired)
            showBaseErrorDialog(throwable)
        // Going through handleOfferState runs showLoadingAndAutoRefresh with showProgress false,
        // so the loop can restart without touching the loader or apiFinished.
        if (_offerApiStatus.value is State.Loading) handleOfferState(State.Loaded, false)
        viewModelScope.launch {
            delay(700)
            showBaseLoading(false)
        }
    }

    /**
     * While any request is Loading, it shows the loader if asked and stops the refresh loop, so no
     * timed refresh overlaps a running request. Once none is loading, a visible load hides the
     * loader after 1500 ms and sets apiFinished, and the loop is started. Example: if a background
     * refresh emits Loading, the loop stops; its later Loaded state starts a new loop, so the next
     * refresh comes 20 s after this one ended, not 20 s after it began.
     */
    private fun showLoadingAndAutoRefresh(showProgress: Boolean) {
        if (_offerApiStatus.value is State.Loading
            || _referralApiStatus.value is State.Loading
            || _balanceApiStatus.value is State.Loading
            || _historyApiStatus.value is State.Loading
            || _top10UsersApiStatus.value is State.Loading
            || _getTopLastWeekStatus.value is State.Loading
        ) {
            if (showProgress) showBaseLoading(true)
            // The isActive test stops this from also cancelling the tracked jobs when no live loop
            // exists.
            if (autoRefreshJob != null && autoRefreshJob?.isActive == true) stopAutoRefresh()
        } else {
            if (showProgress) {
                viewModelScope.launch {
                    delay(1500)
                    showBaseLoading(false)
                }
                apiFinished.value = true
            }
            // Does nothing while a loop already exists, because startAutoRefresh launches only
            // when autoRefreshJob is null.
            startAutoRefresh(false)
        }
    }

    // Reloads the offers every 20 seconds while the job is active
    private fun launchAutoRefresh() = viewModelScope.launch {
        // The delay comes first, so the first refresh happens 20000 ms after the loop starts, not
        // at once; cancelling the job ends the loop at its next delay.
        while (isActive) {
            delay(20000)
            offers(false)
        }
    }

    /**
     * Builds the display list from the response's game entries only, in response order, skipping
     * null entries, and returns a new mutable list.
     */
    private fun mapToMainOffersModel(
        res: OffersRes,
        value: List<MainOffersModel>?,
        removePackage: String? = null
    ): List<MainOffersModel> {
        val data = mutableListOf<MainOffersModel>()
        res.offers.game?.forEach {
            it?.let { game -> MainOffersModel.GameType(game) }?.let { gameType -> data.add(gameType) }
        }

        return data.toMutableList()
    }

    /**
     * Copies only adStatus from the given ad onto the list item with the same placementId; other
     * items and fields are left as they are, and a null list stays null.
     */
    fun adLoaded(adType: MainOffersModel.AdType) {
        _offers.value = _offers.value?.map { data ->
            if (data is MainOffersModel.AdType && data.adModel.placementId == adType.adModel.placementId)
                data.copy(adModel = data.adModel.copy(adStatus = adType.adModel.adStatus))
            else data
        }
    }

    fun adFinish(adType: MainOffersModel.AdType) {
        // Marks the ad as seen until five minutes from now: 5 * 60 * 1000 = 300000 ms, so a finish
        // at time T stores T + 300000 both in preferences and as the item's lastView.
        val lastSeen = Calendar.getInstance().timeInMillis + 5 * 60 * 1000
        preferenceManager.setLastSeenAds(lastSeen)
        _offers.value = _offers.value?.map { data ->
            if (data is MainOffersModel.AdType && data.adModel.placementId == adType.adModel.placementId)
                data.copy(adModel = data.adModel.copy(lastView = lastSeen))
            else data
        }
    }

    /**
     * Clears lastView on the matching ad item, undoing adFinish's timestamp in the list; the
     * stored preference value is not touched.
     */
    fun onTimerFinish(adType: MainOffersModel.AdType) {
        _offers.value = _offers.value?.map { data ->
            if (data is MainOffersModel.AdType && data.adModel.placementId == adType.adModel.placementId)
                data.copy(adModel = data.adModel.copy(lastView = null))
            else data
        }
    }


    val colors = mutableListOf(
        "#e71e24",
        "#0098cf",
        "#DDBD3C"
    )

    /**
     * Removes a random entry from colors, so no color repeats until the pool is refilled. Example:
     * the three starting colors come out in some order over three calls; the fourth call finds the
     * pool empty and refills it with four colors, one of which was not in the starting set.
     */
    private fun getRandomColorWithoutDuplicate(): String {
        if (colors.isEmpty()) colors.addAll(listOf("#e71e24", "#0098cf", "#000000", "#DDBD3C"))
        val randomIndex = Random.nextInt(colors.size)
        return colors.removeAt(randomIndex)
    }


    /**
     * Setting autoRefreshJob to null, not only cancelling it, is what lets the next
     * startAutoRefresh launch a new loop.
     */
    fun stopAutoRefresh() {
        autoRefreshJob?.cancel()
        autoRefreshJob = null
        clearAllJob()
    }

    /**
     * Passing call = true also fetches offers at once instead of waiting for the loop's first
     * 20-second delay.
     */
    fun startAutoRefresh(call: Boolean) {
        if (autoRefreshJob == null) {
            clearAllJob()
            if (call) offers( false)
            val job: Job = launchAutoRefresh()
            ongoingJobs.add(job)
            autoRefreshJob = job
        }
    }

    /**
     * Cancels every tracked job and empties the list, so cancelled jobs are not kept.
     */
    private fun clearAllJob() {
        ongoingJobs.forEach { job ->
            job.cancel()
        }
        ongoingJobs.clear()
    }

    var loadedAdAgain: Boolean = true
    /**
     * Each filter call replaces filterOffers with the matching items from the current list and
     * records the type for reuse on refresh; if no offer list exists yet, filterOffers becomes
     * null.
     */
    fun filterGame() {
        _filterOffers.value = _offers.value?.filterIsInstance<MainOffersModel.GameType>()
        currentFilter = MainOffersModel.GameType::class
    }

    fun filterVideo() {
        _filterOffers.value = _offers.value?.filterIsInstance<MainOffersModel.VideoType>()
        currentFilter = MainOffersModel.VideoType::class

    }

    fun filterMusic() {
        _filterOffers.value = _offers.value?.filterIsInstance<MainOffersModel.MusicType>()
        currentFilter = MainOffersModel.MusicType::class

    }

    fun filterAds() {
        _filterOffers.value = _offers.value?.filterIsInstance<MainOffersModel.AdType>()
        currentFilter = MainOffersModel.AdType::class

    }
    fun filterSurvey() {
        _filterOffers.value = _offers.value?.filterIsInstance<MainOffersModel.SurveyType>()
        currentFilter = MainOffersModel.SurveyType::class

    }

    /**
     * With currentFilter null, handleOfferSuccess no longer recomputes filterOffers.
     */
    fun removeFilter() {
        _filterOffers.value = null
        currentFilter = null
    }

    /**
     * Same pattern as the other filters, selecting AppReview items.
     */
    fun filterStar() {
        _filterOffers.value = _offers.value?.filterIsInstance<MainOffersModel.AppReview>()
        currentFilter = MainOffersModel.AppReview::class

    }

}
