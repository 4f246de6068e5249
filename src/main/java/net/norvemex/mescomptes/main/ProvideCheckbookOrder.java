/*
 * Supplies the CheckbooksOrderSession held by AppModule. get() forwards to provide, which calls
 * provideCheckbookOrder on each request and throws if it returns null. Nothing is stored here, so
 * sharing one session object between callers rests on the module.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession;

public final class ProvideCheckbookOrder implements Factory<CheckbooksOrderSession> {
  public final AppModule component;

  public ProvideCheckbookOrder(AppModule component) {
    this.component = component;
  }

  @Override
  public CheckbooksOrderSession get() {
    return provide(component);
  }

  public static ProvideCheckbookOrder create(AppModule component) {
    return new ProvideCheckbookOrder(component);
  }

  public static CheckbooksOrderSession provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckbookOrder());
  }
}
