/*
 * A second member-less marker, also kept at runtime on functions and property getters or setters.
 */
package com.garriria.android.network.annotations

@Retention(value = AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
annotation class SaveCookie
