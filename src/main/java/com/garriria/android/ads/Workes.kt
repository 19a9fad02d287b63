/*
 * Declares a workRequest extension function on AdsCallBackReq that takes an Android Context.
 */
package com.garriria.android.ads

import android.content.Context
import com.garriria.android.network.models.callback.AdsCallBackReq

fun AdsCallBackReq.workRequest(context: Context){
}
