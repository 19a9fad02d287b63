/*
 * Fills three fields of a BaseFragmentWithBinding: a NavigatorManager in callManager, a
 * PreferencesManager, and a ConnectivityLiveData. The Providers are captured at construction and
 * queried only inside injectMembers, with one get() per field per call. The order is navigator,
 * then preferences, then connectivity. Each assignment is also a public static method, so an
 * injector for a fragment subclass can set these fields without creating this object.
 */
package com.garriria.android.ui.base;

import androidx.databinding.ViewDataBinding;

import com.garriria.android.storage.sharedpreferences.PreferencesManager;
import com.garriria.android.utils.ConnectivityLiveData;
import com.garriria.android.utils.NavigatorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentWithBinding_MembersInjector<V extends ViewDataBinding>
    implements MembersInjector<BaseFragmentWithBinding<V>> {
  /**
   * Supplies NavigatorManager values to the field named callManager.
   */
  private final Provider<NavigatorManager> callManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ConnectivityLiveData> connectivityLiveDataProvider;

  public BaseFragmentWithBinding_MembersInjector(Provider<NavigatorManager> callManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ConnectivityLiveData> connectivityLiveDataProvider) {
    this.callManagerProvider = callManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.connectivityLiveDataProvider = connectivityLiveDataProvider;
  }

  public static <V extends ViewDataBinding> MembersInjector<BaseFragmentWithBinding<V>> create(
      Provider<NavigatorManager> callManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ConnectivityLiveData> connectivityLiveDataProvider) {
    return new BaseFragmentWithBinding_MembersInjector<V>(callManagerProvider, preferencesManagerProvider, connectivityLiveDataProvider);
  }

  @Override
  public void injectMembers(BaseFragmentWithBinding<V> instance) {
    // Injecting the same fragment twice calls every Provider again and overwrites the previous
    // values.
    injectCallManager(instance, callManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectConnectivityLiveData(instance, connectivityLiveDataProvider.get());
  }

  public static <V extends ViewDataBinding> void injectCallManager(
      BaseFragmentWithBinding<V> instance, NavigatorManager callManager) {
    instance.callManager = callManager;
  }

  public static <V extends ViewDataBinding> void injectPreferencesManager(
      BaseFragmentWithBinding<V> instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Writes the field as given, so passing null clears it.
   */
  public static <V extends ViewDataBinding> void injectConnectivityLiveData(
      BaseFragmentWithBinding<V> instance, ConnectivityLiveData connectivityLiveData) {
    instance.connectivityLiveData = connectivityLiveData;
  }
}
