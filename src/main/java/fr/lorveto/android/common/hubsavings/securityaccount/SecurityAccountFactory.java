/*
 * Supplies SecurityAccountActions by passing a DefaultSecurityAccountActions and an Executor, each
 * fetched fresh from its provider, to SecurityAccountModule.provideActions.
 */
package fr.lorveto.android.common.hubsavings.securityaccount;

import java.util.concurrent.Executor;

public final class SecurityAccountFactory implements dagger.internal.Factory<SecurityAccountActions> {
  private final SecurityAccountModule module;

  private final javax.inject.Provider<DefaultSecurityAccountActions> defaultActionsProvider;

  private final javax.inject.Provider<Executor> executorProvider;

  public SecurityAccountFactory(SecurityAccountModule module,
      javax.inject.Provider<DefaultSecurityAccountActions> defaultActionsProvider,
      javax.inject.Provider<Executor> executorProvider) {  
    this.module = module;
    this.defaultActionsProvider = defaultActionsProvider;
    this.executorProvider = executorProvider;
  }

  @Override 
  public SecurityAccountActions get() {  
    // A null result from the module fails here with a NullPointerException instead of reaching the
    // caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.provideActions(defaultActionsProvider.get(), executorProvider.get()));
  }

  /**
   * Does the same as get() for callers that already hold the two dependencies rather than their
   * providers.
   */
  public static SecurityAccountActions provideActions(SecurityAccountModule module,
      DefaultSecurityAccountActions defaultActions,
      Executor executor) {  
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideActions(defaultActions, executor));
  }
}
