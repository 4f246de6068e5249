/*
 * Dagger Factory that creates the SavingsHubScreen ValueHolder by passing the main-thread executor
 * to SavingHubModule.provideDecoratorForView. Each get() produces a new holder, so the single
 * shared screen holder exists only because DivisionComponent wraps this factory in DoubleCheck.
 */
package net.norvemex.mescomptes.hubsavings.division;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.android.common.hubsavings.SavingsHubScreen;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class DivisionViewProviderFactory implements Factory<com.elnovex.executordecorator.ValueHolder<SavingsHubScreen>> {
  public final SavingHubModule divisionModule;

  public final Provider<MainThreadExecutor> contextProvider;

  public DivisionViewProviderFactory(SavingHubModule divisionModule,
      Provider<MainThreadExecutor> contextProvider) {
    this.divisionModule = divisionModule;
    this.contextProvider = contextProvider;
  }

  public static DivisionViewProviderFactory create(SavingHubModule divisionModule,
      Provider<MainThreadExecutor> contextProvider) {
    return new DivisionViewProviderFactory(divisionModule, contextProvider);
  }

  /**
   * Usable without a factory instance; a null module result raises NullPointerException.
   */
  public static com.elnovex.executordecorator.ValueHolder<SavingsHubScreen> provideViewProvider(SavingHubModule instance,
      MainThreadExecutor context) {
    return checkNotNullFromProvides(instance.provideDecoratorForView(context));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<SavingsHubScreen> get() {
    // Resolves the executor on each call rather than at construction, so the provider can be
    // created before MainComponent has built its executor.
    return provideViewProvider(divisionModule, contextProvider.get());
  }
}
