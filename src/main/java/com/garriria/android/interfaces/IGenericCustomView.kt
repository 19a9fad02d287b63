package com.garriria.android.interfaces

import android.graphics.drawable.Drawable

/**
 * Delegation interface for updating a generic layout component.
 */
interface IGenericCustomView{
    /**
     * Every setter accepts null and defaults to a no-op, so override only those used.
     */
    fun setTitle(title: String?){}
    fun setSubtitle(subtitle: String?){}
    fun setCardImage(img: Drawable?){}
    fun setCardTagName(tagName: String?){}
}
