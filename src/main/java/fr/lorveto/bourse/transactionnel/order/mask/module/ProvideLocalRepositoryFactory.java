/*
 * Dagger factory that supplies OrderMaskInput from an OrderMaskRepositoryModule, either through
 * get on an instance made by create or the constructor, or by calling the static method directly.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskInput;

public final class ProvideLocalRepositoryFactory implements Factory<OrderMaskInput> {
  public final OrderMaskRepositoryModule provider;

  public ProvideLocalRepositoryFactory(OrderMaskRepositoryModule provider){
    this.provider = provider;
  }

  public static ProvideLocalRepositoryFactory create(OrderMaskRepositoryModule provider) {
    return new ProvideLocalRepositoryFactory(provider);
  }

  public static OrderMaskInput provideLocalRepository(OrderMaskRepositoryModule instance) {
    // Reads provideSelectedValueRepository; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedValueRepository());
  }

  @Override
  public OrderMaskInput get() {
    return provideLocalRepository(provider);
  }
}
