/*
 * Extracts the HomeView from its holder through HomeComponents.unwrapDecorator; a null result
 * makes checkNotNullFromProvides throw NullPointerException.
 */
package fr.lorveto.demat.subscription.home;

import fr.lorveto.demat.subscription.home.infrastructure.HomeView;
import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewFactory {

  public static HomeView unwrap(ValueHolder<HomeView> holder) {
    return Preconditions.checkNotNullFromProvides(HomeComponents.unwrapDecorator(holder));
  }
}
