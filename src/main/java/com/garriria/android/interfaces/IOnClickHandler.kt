package com.garriria.android.interfaces

import android.view.View

/**
 * Delegation interface to perform click actions on generic components.
 */
interface IOnClickHandler {
    fun onClick(view: View){}
    /**
     * Both the view and the id may be null, and the default body ignores the call.
     */
    fun onClick(view: View?,viewId: Int?){}
    fun onClickInputError(){}
}
