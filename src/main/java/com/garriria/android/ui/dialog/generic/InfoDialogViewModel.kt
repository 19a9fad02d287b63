/*
 * Injectable view model for the generic info dialog that adds nothing to BaseViewModel.
 */
package com.garriria.android.ui.dialog.generic

import com.garriria.android.ui.base.BaseViewModel
import javax.inject.Inject

class InfoDialogViewModel @Inject constructor() : BaseViewModel()
