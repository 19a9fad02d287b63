/*
 * Empty Dagger module that pulls in Api's bindings through its includes list.
 */
package com.garriria.android.network;

import dagger.Module;

@Module(
    includes = Api.class
)
public final class HiltWrapper_Api {
}
