/*
 * Exposes start hour, start minutes, end hour and duration as mutable LiveData, plus callbacks for
 * reported start and end times and a duration refresh.
 */
package com.garriria.android.interfaces

import androidx.lifecycle.MutableLiveData

/**
 * Delegation interface to handle time of particular event.
 */
interface IEventTimeHandler {

    val startHour: MutableLiveData<Float>

    val startMinutes: MutableLiveData<Float>

    val endHour: MutableLiveData<Float>

    val duration: MutableLiveData<Float>

    /**
     * The report callbacks have empty default bodies, so implementers override only those they
     * need; refreshDuration has no default.
     */
    fun onStartTimeReport(startHour: Int, startMinutes: Int) {}

    fun onEndTimeReport(endHour: Int, endMinutes: Int) {}

    fun refreshDuration()
}
