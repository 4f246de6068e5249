package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.better.HeaderInformationView;

/**
 * Supplies the HeaderInformationView held by HeaderInformationModule, passed through
 * Preconditions.e before returning.
 */
public final class ProvideHeaderInformationFactory implements Factory<HeaderInformationView> {
  public static HeaderInformationView provideHeaderInformation(
      HeaderInformationModule headerInformationModule) {
    return Preconditions.e(headerInformationModule.getHeaderInformationView());
  }
}
