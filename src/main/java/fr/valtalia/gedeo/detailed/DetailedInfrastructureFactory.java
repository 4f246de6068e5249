/*
 * Returns the InquiryModule's DetailedInquiryView from getView; a null view throws
 * NullPointerException instead of being injected.
 */
package fr.valtalia.gedeo.detailed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.valtalia.gedeo.detailed.infrastructure.DetailedInquiryView;

public final class DetailedInfrastructureFactory {
  public static DetailedInquiryView provideInfrastructure(InquiryModule module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
