/*
 * Reads the CreditCardSelectorView from a CreditCardSelectorContainer through getView(). The
 * result goes through checkNotNullFromProvides, so a missing view surfaces as a
 * NullPointerException, not a null.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.CreditCardSelectorView;

public final class CreditCardSelectorInfrastructureFactory implements Factory<CreditCardSelectorView> {
  public static CreditCardSelectorView provideInfrastructure(CreditCardSelectorContainer container) {
    return Preconditions.checkNotNullFromProvides(container.getView());
  }

  @Override
  public CreditCardSelectorView get() {
    return null;
  }
}
