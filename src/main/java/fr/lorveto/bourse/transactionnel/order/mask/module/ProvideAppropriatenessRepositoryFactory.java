/*
 * Dagger factory that hands out the PdfDocumentsRepository built by an OrderMaskRepositoryModule.
 * create or the constructor wraps a module, get forwards to the static provide method, and that
 * method calls the module and rejects a null result.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.repository.PdfDocumentsRepository;

public final class ProvideAppropriatenessRepositoryFactory
    implements Factory<PdfDocumentsRepository> {
  /**
   * The module is asked again on every get call; this class never caches what it returns.
   */
  public final OrderMaskRepositoryModule provider;

  public ProvideAppropriatenessRepositoryFactory(OrderMaskRepositoryModule provider) {
    this.provider = provider;
  }

  public static ProvideAppropriatenessRepositoryFactory create(
      OrderMaskRepositoryModule provider) {
    return new ProvideAppropriatenessRepositoryFactory(provider);
  }

  public static PdfDocumentsRepository provideAppropriatenessRepository(
      OrderMaskRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppropriatenessRepository());
  }

  @Override
  public PdfDocumentsRepository get() {
    return provideAppropriatenessRepository(provider);
  }
}
