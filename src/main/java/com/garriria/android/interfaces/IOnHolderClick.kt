package com.garriria.android.interfaces

/**
 * Delegation interface to handle holder items click event.
 */
interface IOnHolderClick {
    /**
     * The id arrives as a String, and the default body does nothing.
     */
    fun onHolderClick(id: String){}
}
