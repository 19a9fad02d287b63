/*
 * Base type that every wrapper passed to execute must extend; it holds a mutable, nullable method
 * name.
 */
package com.garriria.android.network.base

abstract class BaseReq {
    abstract var method: String?
}
