package net.norvemex.mescomptes.aggregation.cgu;

import com.elnovex.executordecorator.a;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeView;

/**
 * Turns the shared connection decorator into the ConnectionModeView that ConnectionModeDispatcher
 * uses.
 */
public final class ConnectionFactory implements Factory<ConnectionModeView> {
  public static ConnectionModeView provideConnection(
      AggregationCguModule instance, a<ConnectionModeView> viewDecorator) {
    // Fails if the module returns a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionView(viewDecorator));
  }
}
