package com.garriria.android.utils

import javax.inject.Inject

/**
 * Injected into the base screens as their navigation helper; it holds no state of its own.
 */
class NavigatorManager @Inject constructor()
