/*
 * Builds the reauthentication interceptor. get resolves the BudgetInsightTokenProvider and
 * SessionStore, and the BudgetInsightNetworkModule's createBudgetInsightInterceptor combines them
 * into a ReauthenticationInterceptor. OkHttpClientFactory takes an interceptor of this type
 * through a Provider when it builds its client.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenProvider;
import fr.lorveto.shared.android.network.datasource.apim.ReauthenticationInterceptor;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

/**
 * Factory class used for Dagger DI (provided by [BudgetInsightNetworkModule])
 *
 */
public final class ApimDataSourceFactory implements Factory<ReauthenticationInterceptor> {

  public final BudgetInsightNetworkModule module;

  public final Provider<BudgetInsightTokenProvider> budgetInsightProvider;
  public final Provider<SessionStore> sessionProvider;

  public ApimDataSourceFactory(
          BudgetInsightNetworkModule module,
          Provider<BudgetInsightTokenProvider> budgetInsightProvider,
          Provider<SessionStore> sessionProvider
  ) {
    this.module = module;
    this.budgetInsightProvider = budgetInsightProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ReauthenticationInterceptor get() {
    // Both providers are read on every get, token provider first. The interceptor is not cached
    // here, so repeated gets each ask the module again.
    return provideApimDataSource(module, budgetInsightProvider.get(), sessionProvider.get());
  }

  public static ApimDataSourceFactory create(
          BudgetInsightNetworkModule module,
          Provider<BudgetInsightTokenProvider> budgetInsightProvider,
          Provider<SessionStore> sessionProvider
  ) {
    return new ApimDataSourceFactory(module, budgetInsightProvider, sessionProvider);
  }

  public static ReauthenticationInterceptor provideApimDataSource(
          BudgetInsightNetworkModule module,
          BudgetInsightTokenProvider budgetInsightProvider,
          SessionStore sessionStore
  ) {


    // A null interceptor throws NullPointerException here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(module.createBudgetInsightInterceptor(budgetInsightProvider, sessionStore));
  }
}
