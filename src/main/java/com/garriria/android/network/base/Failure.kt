/*
 * Error branch of Result; its Nothing type argument lets it be returned as any Result<G>.
 */
package com.garriria.android.network.base

class Failure(val errorData: Throwable) : Result<Nothing>()
