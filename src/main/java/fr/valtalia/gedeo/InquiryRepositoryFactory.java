package fr.valtalia.gedeo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.valtalia.gedeo.inquiry.repository.InquiryDetails;

/**
 * [InquiryDetails] Factory class (implement Dagger DI @provide in module)
 *
 */
public final class InquiryRepositoryFactory implements Factory<InquiryDetails> {
  /**
   * The module is kept so that every get() call delegates to the same instance.
   */
  public final GedeoRepositoryProvider module;

  public InquiryRepositoryFactory(GedeoRepositoryProvider module) {
    this.module = module;
  }

  /**
   * Each call asks the module again, so whether repeated calls share one repository depends on
   * createInquiryRepository.
   */
  @Override
  public InquiryDetails get() {
    return provideInquiryRepository(module);
  }

  /**
   * Static creator. It only wraps the module and does not call createInquiryRepository yet.
   */
  public static InquiryRepositoryFactory create(GedeoRepositoryProvider module) {
    return new InquiryRepositoryFactory(module);
  }

  /**
   * Static entry point usable without a factory instance. The module's result is passed through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static InquiryDetails provideInquiryRepository(GedeoRepositoryProvider module) {
    return Preconditions.checkNotNullFromProvides(module.createInquiryRepository());
  }
}
