/*
 * Supplies a ResettableCache by handing a session store, logout interactor, developer callbacks,
 * Android Context and scope manager to CommonModule.provideDeveloperCore. The five dependencies
 * stay behind Providers until get() runs, which resolves all of them and asks the module again on
 * each call, so the factory never caches a result. create() and the constructor only store
 * references.
 */
package fr.lorveto.android.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.developer.DeveloperCallbacks;
import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.core.common.ResettableCache;
import fr.lorveto.core.interactors.LogoutInteractor;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

public final class CoreCommonFactory implements Factory<ResettableCache> {
  public final CommonModule commonModule;

  public final Provider<SessionStore> sessionProvider;

  public final Provider<LogoutInteractor> interactorsProvider;

  public final Provider<DeveloperCallbacks> developerSettingsProvider;

  public final Provider<Context> contextProvider;

  /**
   * Last dependency resolved in get(), after the Context.
   */
  public final Provider<ScopeManager> managersProvider;

  public CoreCommonFactory(CommonModule commonModule, Provider<SessionStore> sessionProvider,
      Provider<LogoutInteractor> interactorsProvider,
      Provider<DeveloperCallbacks> developerSettingsProvider, Provider<Context> contextProvider,
      Provider<ScopeManager> managersProvider) {
    this.commonModule = commonModule;
    this.sessionProvider = sessionProvider;
    this.interactorsProvider = interactorsProvider;
    this.developerSettingsProvider = developerSettingsProvider;
    this.contextProvider = contextProvider;
    this.managersProvider = managersProvider;
  }

  public static CoreCommonFactory create(CommonModule commonModule,
      Provider<SessionStore> sessionProvider, Provider<LogoutInteractor> interactorsProvider,
      Provider<DeveloperCallbacks> developerSettingsProvider, Provider<Context> contextProvider,
      Provider<ScopeManager> managersProvider) {
    return new CoreCommonFactory(commonModule, sessionProvider, interactorsProvider, developerSettingsProvider, contextProvider, managersProvider);
  }

  /**
   * Entry point for callers that already hold all five dependencies; a null from the module throws
   * NullPointerException rather than escaping.
   */
  public static ResettableCache provideCoreCommon(CommonModule module, SessionStore sessionStore,
      LogoutInteractor logoutInteractor, DeveloperCallbacks developerCallbacks, Context context,
      ScopeManager scopeManager) {
    return Preconditions.checkNotNullFromProvides(module.provideDeveloperCore(sessionStore, logoutInteractor, developerCallbacks, context, scopeManager));
  }

  @Override
  public ResettableCache get() {
    // Resolves session, logout interactor, developer callbacks, Context and scope manager in that
    // order; none of them needs to exist when this factory is constructed.
    return provideCoreCommon(commonModule, sessionProvider.get(), interactorsProvider.get(), developerSettingsProvider.get(), contextProvider.get(), managersProvider.get());
  }
}
