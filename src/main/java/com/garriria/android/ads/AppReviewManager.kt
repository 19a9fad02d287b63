/*
 * An application-scoped Hilt singleton for app review requests. Its companion holds one LiveData
 * of the parcelable AdStatus that all observers share, and request takes the calling Activity.
 */
package com.garriria.android.ads

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppReviewManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    companion object {
        var status: MutableLiveData<AdStatus> = MutableLiveData()
    }

    fun request(activity: Activity){

    }
}
