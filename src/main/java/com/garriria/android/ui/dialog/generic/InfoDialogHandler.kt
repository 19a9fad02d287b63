/*
 * Callbacks for the four buttons of a generic info dialog.
 */
package com.garriria.android.ui.dialog.generic

interface InfoDialogHandler {
    fun onFirstButton()
    fun onSecondButton()
    fun onThirdButton()

    fun onFourthButton()
}
