/*
 * Dagger factory supplying OrderMaskValues from an OrderMaskRepositoryModule; get delegates to the
 * static method, which callers may also invoke directly without an instance.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskValues;

public final class ProvideCacheRepositoryFactory implements Factory<OrderMaskValues> {
  public final OrderMaskRepositoryModule provider;

  public ProvideCacheRepositoryFactory(OrderMaskRepositoryModule provider) {
    this.provider = provider;
  }

  public static ProvideCacheRepositoryFactory create(OrderMaskRepositoryModule provider) {
    return new ProvideCacheRepositoryFactory(provider);
  }

  public static OrderMaskValues provideCacheRepository(OrderMaskRepositoryModule instance) {
    // The value comes from provideSelectedFieldRepository; a null there makes
    // checkNotNullFromProvides throw a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedFieldRepository());
  }

  @Override
  public OrderMaskValues get() {
    return provideCacheRepository(provider);
  }
}
