/*
 * Builds a ValueHolder wrapping the Step 1 view. get() takes a MainThreadExecutor from the
 * provider and passes it to Step1Providers.createViewDecorator, refusing a null result.
 */
package fr.lorveto.demat.subscription.step1;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.demat.subscription.step1.infrastructure.Step1View;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class Step1ExecutorFactory implements Factory<ValueHolder<Step1View>> {
  public final Provider<MainThreadExecutor> executorProvider;

  public Step1ExecutorFactory(Provider<MainThreadExecutor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public ValueHolder<Step1View> get() {
    // The provider is read on every get(), so each call builds a new holder around whichever
    // executor the provider returns at that moment.
    return proxyProvideExecutor(executorProvider.get());
  }

  public static Step1ExecutorFactory create(Provider<MainThreadExecutor> executorProvider) {
    return new Step1ExecutorFactory(executorProvider);
  }

  /**
   * Throws NullPointerException when createViewDecorator returns null, so callers never get back
   * an empty holder reference.
   */
  public static ValueHolder<Step1View> proxyProvideExecutor(MainThreadExecutor mainThreadExecutor) {
    return Preconditions.checkNotNullFromProvides(Step1Providers.createViewDecorator(mainThreadExecutor));
  }
}
