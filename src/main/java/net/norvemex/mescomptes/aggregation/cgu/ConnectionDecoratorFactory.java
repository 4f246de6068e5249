/*
 * Builds the ValueHolder for the connection mode view, handing the module the main thread executor
 * taken from the provider at get() time and rejecting a null holder. The factory keeps no
 * instance; the component's DoubleCheck wrapper is what makes the holder shared between the
 * activity and the connection dispatcher.
 */
package net.norvemex.mescomptes.aggregation.cgu;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeView;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class ConnectionDecoratorFactory implements Factory<ValueHolder<ConnectionModeView>> {
  public final AggregationCguModule module;

  public final javax.inject.Provider<MainThreadExecutor> androidProvider;

  public ConnectionDecoratorFactory(
      AggregationCguModule module,
      javax.inject.Provider<MainThreadExecutor> androidProvider) {
    this.module = module;
    this.androidProvider = androidProvider;
  }

  /**
   * Looks up the executor and asks the module again on every call.
   */
  @Override
  public ValueHolder<ConnectionModeView> get() {
    return provideConnectionDecorator(module, androidProvider.get());
  }

  public static ConnectionDecoratorFactory create(
      AggregationCguModule module,
      javax.inject.Provider<MainThreadExecutor> androidProvider) {
    return new ConnectionDecoratorFactory(module, androidProvider);
  }

  public static ValueHolder<ConnectionModeView> provideConnectionDecorator(
      AggregationCguModule instance, MainThreadExecutor android) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionViewDecorator(android));
  }
}
