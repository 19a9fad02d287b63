/*
 * Immutable pair of a score and its reward, both integers.
 */
package com.garriria.android.models

data class ScoreModel(
    val score: Int,
    val reward: Int
)
