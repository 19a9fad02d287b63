/*
 * Holds string keys for Intent extras; each value equals its constant's name, and four base keys
 * have an _AD counterpart, while the exclusive and wallet keys have none.
 */
package com.garriria.android.constants

object IntentConstants {
    const val GAME_ACTIVITY_EXTRA = "GAME_ACTIVITY_EXTRA"
    const val GAME_ACTIVITY_EXTRA_AD = "GAME_ACTIVITY_EXTRA_AD"
    const val VIDEO_ACTIVITY_EXTRA = "VIDEO_ACTIVITY_EXTRA"
    const val VIDEO_ACTIVITY_EXTRA_AD = "VIDEO_ACTIVITY_EXTRA_AD"
    const val MUSIC_ACTIVITY_EXTRA = "MUSIC_ACTIVITY_EXTRA"
    const val MUSIC_ACTIVITY_EXTRA_AD = "MUSIC_ACTIVITY_EXTRA_AD"
    const val EXCLUSIVE_ACTIVITY_EXTRA = "EXCLUSIVE_ACTIVITY_EXTRA"
    const val WALLET_ACTIVITY_EXTRA = "WALLET_ACTIVITY_EXTRA"
    const val SURVEY_ACTIVITY_EXTRA = "SURVEY_ACTIVITY_EXTRA"
    const val SURVEY_ACTIVITY_EXTRA_AD = "SURVEY_ACTIVITY_EXTRA_AD"
}
