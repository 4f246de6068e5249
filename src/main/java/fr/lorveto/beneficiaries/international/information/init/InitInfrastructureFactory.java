/*
 * Exposes the InitView from the GmtDataLabelProvider, the same type that builds the label data
 * source, and throws on null.
 */
package fr.lorveto.beneficiaries.international.information.init;

import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.international.information.init.infrastructure.InitView;

public final class InitInfrastructureFactory {
  public static InitView provideInfrastructure(GmtDataLabelProvider gmtDataLabelProvider) {
    return Preconditions.checkNotNullFromProvides(gmtDataLabelProvider.getView());
  }
}
