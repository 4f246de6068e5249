/*
 * Dagger Factory that creates the SavingsAccountActions ValueHolder by passing the main-thread
 * executor to SavingHubModule.provideAggregationDecorator. The factory itself caches nothing: each
 * get() fetches an executor and asks the module again. DivisionComponent wraps it in DoubleCheck
 * so that each component ends up with one holder.
 */
package net.norvemex.mescomptes.hubsavings.division;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.android.common.hubsavings.SavingsAccountActions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class DivisionSummaryProviderFactory implements Factory<com.elnovex.executordecorator.ValueHolder<SavingsAccountActions>> {
  public final SavingHubModule divisionModule;

  public final Provider<MainThreadExecutor> contextProvider;

  public DivisionSummaryProviderFactory(SavingHubModule divisionModule,
      Provider<MainThreadExecutor> contextProvider) {
    this.divisionModule = divisionModule;
    this.contextProvider = contextProvider;
  }

  public static DivisionSummaryProviderFactory create(SavingHubModule divisionModule,
      Provider<MainThreadExecutor> contextProvider) {
    return new DivisionSummaryProviderFactory(divisionModule, contextProvider);
  }

  /**
   * Usable without a factory instance; throws NullPointerException if the module returns null.
   */
  public static com.elnovex.executordecorator.ValueHolder<SavingsAccountActions> provideSummaryProvider(SavingHubModule instance,
      MainThreadExecutor context) {
    return checkNotNullFromProvides(instance.provideAggregationDecorator(context));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<SavingsAccountActions> get() {
    // Reads the executor at this moment, so the holder is bound to whatever MainComponent supplies
    // when the cached provider first runs.
    return provideSummaryProvider(divisionModule, contextProvider.get());
  }
}
