/*
 * Provides the CardSummaryView held by FormViewHolder; Preconditions.checkNotNullFromProvides
 * throws if getView returns null.
 */
package fr.lorveto.cardupgrade.form;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.form.infrastructure.CardSummaryView;

public final class CardUpgradeFormStatusFactory {
  public static CardSummaryView provideFormStatusDataSource(FormViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
