package com.garriria.android.interfaces

/**
 * Delegation interface to update data from adapters.
 */
interface IBindGenericAdapter {
    /**
     * The list is nullable and untyped, so implementers must handle null and cast items.
     */
    fun setData(data: List<Any>?)
}
