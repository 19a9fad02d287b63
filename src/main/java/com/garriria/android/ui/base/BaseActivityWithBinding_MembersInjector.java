/*
 * Fills the injectable fields of a BaseActivityWithBinding through Dagger's MembersInjector
 * contract. injectMembers takes one value from each stored Provider and writes it into the target.
 * The preferences manager is set through BaseActivity_MembersInjector's static helper, which owns
 * that assignment. The connectivity LiveData is set by this class's own helper. Both helpers are
 * static, so the MainActivity injector reuses the same assignments without building this injector.
 */
package com.garriria.android.ui.base;

import androidx.databinding.ViewDataBinding;

import com.garriria.android.storage.sharedpreferences.PreferencesManager;
import com.garriria.android.utils.ConnectivityLiveData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityWithBinding_MembersInjector<V extends ViewDataBinding>
    implements MembersInjector<BaseActivityWithBinding<V>> {
  private final Provider<PreferencesManager> preferenceManagerProvider;

  private final Provider<ConnectivityLiveData> connectivityLiveDataProvider;

  public BaseActivityWithBinding_MembersInjector(
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ConnectivityLiveData> connectivityLiveDataProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.connectivityLiveDataProvider = connectivityLiveDataProvider;
  }

  public static <V extends ViewDataBinding> MembersInjector<BaseActivityWithBinding<V>> create(
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ConnectivityLiveData> connectivityLiveDataProvider) {
    return new BaseActivityWithBinding_MembersInjector<V>(preferenceManagerProvider, connectivityLiveDataProvider);
  }

  @Override
  public void injectMembers(BaseActivityWithBinding<V> instance) {
    // The preferences manager is assigned before the connectivity LiveData. Each injectMembers
    // call asks every Provider for a value again.
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectConnectivityLiveData(instance, connectivityLiveDataProvider.get());
  }

  /**
   * Writes the field exactly as given, with no null check, so a null argument leaves
   * connectivityLiveData null.
   */
  public static <V extends ViewDataBinding> void injectConnectivityLiveData(
      BaseActivityWithBinding<V> instance, ConnectivityLiveData connectivityLiveData) {
    instance.connectivityLiveData = connectivityLiveData;
  }
}
