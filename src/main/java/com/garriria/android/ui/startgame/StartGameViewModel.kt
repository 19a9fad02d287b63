/*
 * View model created by injection with a PreferencesManager, adding no behavior to BaseViewModel.
 */
package com.garriria.android.ui.startgame

import com.garriria.android.storage.sharedpreferences.PreferencesManager
import com.garriria.android.ui.base.BaseViewModel
import javax.inject.Inject

class StartGameViewModel @Inject constructor(
    private val preferenceManager: PreferencesManager
) : BaseViewModel()
