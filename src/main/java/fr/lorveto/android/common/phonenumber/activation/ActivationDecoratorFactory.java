/*
 * Provides the ValueHolder that wraps the activation view, which
 * PhoneActivationModule.decorateView builds from the main-thread executor. As a Dagger Factory it
 * keeps only the executor provider. Each get() resolves that provider again and passes the
 * executor to provideDecorator, which throws on a null result.
 */
package fr.lorveto.android.common.phonenumber.activation;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class ActivationDecoratorFactory implements Factory<ValueHolder<ActivationView>> {
  public final Provider<MainThreadExecutor> contextProvider;

  public ActivationDecoratorFactory(Provider<MainThreadExecutor> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ValueHolder<ActivationView> get() {
    return provideDecorator(contextProvider.get());
  }

  public static ActivationDecoratorFactory create(Provider<MainThreadExecutor> contextProvider) {
    return new ActivationDecoratorFactory(contextProvider);
  }

  /**
   * This static form lets callers that already hold the executor skip the provider; nothing is
   * cached between calls.
   */
  public static ValueHolder<ActivationView> provideDecorator(MainThreadExecutor context) {
    return Preconditions.checkNotNullFromProvides(PhoneActivationModule.decorateView(context));
  }
}
