package com.garriria.android.interfaces

/**
 * Delegation interface to report when the start or end position is changed.
 */
interface IChartReportPosition{
    /**
     * Both callbacks default to no-ops, so implementers override only the ones they need.
     */
    fun onStartPositionChanged(startTime: Float){}
    fun onEndPositionChanged(endTime: Float){}
}
