package fr.valtalia.gedeo.inquiry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.valtalia.gedeo.inquiry.infrastructure.InquiryView;

/**
 * Inquiry infrastructure [InquiryView] Dagger factory
 *
 */
public final class InquiryInfrastructureFactory {

  /**
   * Returns the InquiryView held by the module, passed through Preconditions.checkNotNullFromProvides.
   */
  public static InquiryView provideInfrastructure(InquiryDataSourceFactory module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
