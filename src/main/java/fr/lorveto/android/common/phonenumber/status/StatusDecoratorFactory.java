/*
 * Dagger factory for the status sink holder: each get() reads the main thread executor from its
 * provider and passes it to PillViewDecorators.decorateView, failing with a NullPointerException
 * if that returns null. provideDecorator makes the same call for an executor already in hand.
 */
package fr.lorveto.android.common.phonenumber.status;

import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class StatusDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<StatusSink>> {
  public final Provider<MainThreadExecutor> sourceProvider;

  public StatusDecoratorFactory(Provider<MainThreadExecutor> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<StatusSink> get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PillViewDecorators.decorateView(sourceProvider.get()));
  }

  public static StatusDecoratorFactory create(Provider<MainThreadExecutor> sourceProvider) {
    return new StatusDecoratorFactory(sourceProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<StatusSink> provideDecorator(MainThreadExecutor source) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PillViewDecorators.decorateView(source));
  }
}
