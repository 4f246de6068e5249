/*
 * Converts a connection view decorator holder into the ConnectionModeView through the module's
 * provideConnectionView, failing on a null result. The component uses only the static
 * provideConnection and passes it the cached holder, so every view it builds wraps that one
 * holder.
 */
package net.norvemex.mescomptes.aggregation.cgu;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeView;

public final class ConnectionFactory implements Factory<ConnectionModeView> {
  public final AggregationCguModule instance;
  public final Provider<ValueHolder<ConnectionModeView>> viewDecoratorProvider;

  public ConnectionFactory(AggregationCguModule instance, Provider<ValueHolder<ConnectionModeView>> viewDecoratorProvider) {
    this.instance = instance;
    this.viewDecoratorProvider = viewDecoratorProvider;
  }

  /**
   * Resolves the holder provider on each call and stores nothing between calls.
   */
  @Override
  public ConnectionModeView get() {
    return provideConnection(instance, viewDecoratorProvider.get());
  }

  public static ConnectionFactory create(AggregationCguModule instance, Provider<ValueHolder<ConnectionModeView>> viewDecoratorProvider) {
    return new ConnectionFactory(instance, viewDecoratorProvider);
  }

  public static ConnectionModeView provideConnection(
      AggregationCguModule instance, ValueHolder<ConnectionModeView> viewDecorator) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionView(viewDecorator));
  }
}
