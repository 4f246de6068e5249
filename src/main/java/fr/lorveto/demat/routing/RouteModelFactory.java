/*
 * Obtains the RoutingView from its holder through RoutingFactory.unwrapView, throwing
 * NullPointerException when that yields null.
 */
package fr.lorveto.demat.routing;

import fr.lorveto.demat.routing.infrastructure.RoutingView;
import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteModelFactory {

  public static RoutingView unwrap(ValueHolder<RoutingView> holder) {
    return Preconditions.checkNotNullFromProvides(RoutingFactory.unwrapView(holder));
  }
}
