/*
 * Dagger factory for the foreign-payment view's ValueHolder, built on the main-thread executor.
 * get takes an executor from the provider and passes it to provideDecorated. provideDecorated
 * delegates to ForeignPaymentExecutorFactory.decorate and rejects a null result.
 */
package fr.lorveto.android.common.card.foreignpayment;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.shared.android.MainThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForeignPaymentExecutorFactory2 implements Factory<ValueHolder<ForeignPaymentView>> {

  public final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  public ForeignPaymentExecutorFactory2(
      Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
  }

  /**
   * Nothing is cached here: every get() call runs decorate again with the executor the provider
   * returns.
   */
  @Override public ValueHolder<ForeignPaymentView> get() {
    return provideDecorated(mainThreadExecutorProvider.get());
  }

  public static ForeignPaymentExecutorFactory2 create(
      Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    return new ForeignPaymentExecutorFactory2(mainThreadExecutorProvider);
  }

  public static ValueHolder<ForeignPaymentView> provideDecorated(
      MainThreadExecutor mainThreadExecutor) {
    // checkNotNullFromProvides throws NullPointerException if decorate returns null, so a null
    // holder never reaches injection sites.
    return Preconditions
        .checkNotNullFromProvides(ForeignPaymentExecutorFactory.decorate(mainThreadExecutor));
  }
}
