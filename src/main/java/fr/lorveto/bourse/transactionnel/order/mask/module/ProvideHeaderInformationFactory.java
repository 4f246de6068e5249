/*
 * Stateless static helper: each call asks the given HeaderInformationModule again, so whether the
 * same view comes back depends on that module.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.better.HeaderInformationView;

/**
 * Supplies the HeaderInformationView held by HeaderInformationModule, passed through
 * Preconditions.checkNotNullFromProvides before returning.
 */
public final class ProvideHeaderInformationFactory {
  public static HeaderInformationView provideHeaderInformation(
      HeaderInformationModule headerInformationModule) {
    // Null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(headerInformationModule.provideHeaderInformationView());
  }
}
