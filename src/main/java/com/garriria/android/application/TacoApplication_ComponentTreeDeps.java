/*
 * Empty marker class with no members and no behavior.
 */
package com.garriria.android.application;

public final class TacoApplication_ComponentTreeDeps {
}
