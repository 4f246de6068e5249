/*
 * Exposes the AssociatedServicesView held by AssociatedServicesHolder as a binding;
 * Preconditions.checkNotNullFromProvides throws if getView returns null.
 */
package fr.lorveto.cardupgrade.associatedservices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedServicesView;

public final class CardUpgradeAssociatedServicesFactory {
  public static AssociatedServicesView provideAssociatedServicesDataSource(AssociatedServicesHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
