/*
 * Dagger factory that supplies OrderMaskData by asking an OrderMaskRepositoryModule for its
 * in-memory order mask repository, checked against null before it is handed out.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData;

public final class ProvideMaskRepositoryFactory implements Factory<OrderMaskData> {
  /**
   * The held module is queried on each get call; no result is stored in this factory.
   */
  public final OrderMaskRepositoryModule provider;

  public ProvideMaskRepositoryFactory(OrderMaskRepositoryModule provider) {
    this.provider = provider;
  }

  public static ProvideMaskRepositoryFactory create(OrderMaskRepositoryModule provider) {
    return new ProvideMaskRepositoryFactory(provider);
  }

  public static OrderMaskData provideMaskRepository(OrderMaskRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInMemoryOrderMaskRepository());
  }

  @Override
  public OrderMaskData get() {
    return provideMaskRepository(provider);
  }
}
