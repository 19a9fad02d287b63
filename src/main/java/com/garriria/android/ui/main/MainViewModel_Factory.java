/*
 * Creates MainViewModel objects from three dependencies: the Application, a PreferencesManager and
 * an OffersRepository. The factory stores Providers rather than values, so each get() fetches the
 * dependencies again and passes them to newInstance, which calls the constructor. The constructor
 * and create only store the Providers. The static newInstance lets callers build the view model
 * from values they already hold.
 */
package com.garriria.android.ui.main;

import android.app.Application;

import com.garriria.android.network.repositories.OffersRepository;
import com.garriria.android.storage.sharedpreferences.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Provides the Application, which the view model receives under the parameter name context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<PreferencesManager> preferenceManagerProvider;

  private final Provider<OffersRepository> offersRepositoryProvider;

  public MainViewModel_Factory(Provider<Application> contextProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<OffersRepository> offersRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // The argument order must match MainViewModel's constructor: application, then preferences,
    // then repository.
    return newInstance(contextProvider.get(), preferenceManagerProvider.get(), offersRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Application> contextProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<OffersRepository> offersRepositoryProvider) {
    return new MainViewModel_Factory(contextProvider, preferenceManagerProvider, offersRepositoryProvider);
  }

  public static MainViewModel newInstance(Application context,
      PreferencesManager preferenceManager, OffersRepository offersRepository) {
    return new MainViewModel(context, preferenceManager, offersRepository);
  }
}
