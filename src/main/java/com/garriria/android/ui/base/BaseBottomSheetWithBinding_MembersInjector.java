/*
 * Fills two fields of a BaseBottomSheetWithBinding: a NavigatorManager stored in callManager, and
 * a PreferencesManager. The constructor and create only keep the Providers, and nothing is fetched
 * until injectMembers runs. injectMembers then calls get() on each Provider and passes the result
 * to the matching static helper. This injector calls no parent injector.
 */
package com.garriria.android.ui.base;

import androidx.databinding.ViewDataBinding;

import com.garriria.android.storage.sharedpreferences.PreferencesManager;
import com.garriria.android.utils.NavigatorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBottomSheetWithBinding_MembersInjector<V extends ViewDataBinding>
    implements MembersInjector<BaseBottomSheetWithBinding<V>> {
  /**
   * Despite its name, this supplies NavigatorManager values, which end up in the callManager
   * field.
   */
  private final Provider<NavigatorManager> callManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public BaseBottomSheetWithBinding_MembersInjector(
      Provider<NavigatorManager> callManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.callManagerProvider = callManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static <V extends ViewDataBinding> MembersInjector<BaseBottomSheetWithBinding<V>> create(
      Provider<NavigatorManager> callManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new BaseBottomSheetWithBinding_MembersInjector<V>(callManagerProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetWithBinding<V> instance) {
    // The navigator is assigned first, then the preferences manager. Each call fetches new values
    // from the Providers, and whether these are new objects depends on their bindings.
    injectCallManager(instance, callManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static <V extends ViewDataBinding> void injectCallManager(
      BaseBottomSheetWithBinding<V> instance, NavigatorManager callManager) {
    instance.callManager = callManager;
  }

  public static <V extends ViewDataBinding> void injectPreferencesManager(
      BaseBottomSheetWithBinding<V> instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
