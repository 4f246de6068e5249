/*
 * Exposes FormScreenHolder's CardUpgradeFormView as a binding and fails fast through
 * Preconditions.checkNotNullFromProvides if getView returns null.
 */
package fr.lorveto.cardupgrade.form;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormView;

public final class CardUpgradeFormCompletionFactory {
  public static CardUpgradeFormView provideFormCompletionDataSource(FormScreenHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
