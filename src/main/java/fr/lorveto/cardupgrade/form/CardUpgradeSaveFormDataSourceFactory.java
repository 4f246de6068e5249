/*
 * Provides the SaveFormView from FormViewPair.getSaveFormView(), the companion of the FormView
 * that CardUpgradeFormDataSourceFactory reads from the same pair.
 */
package fr.lorveto.cardupgrade.form;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.saveform.infrastructure.SaveFormView;

public final class CardUpgradeSaveFormDataSourceFactory {
  public static SaveFormView provideSaveFormDataSource(FormViewPair instance) {
    return Preconditions.checkNotNullFromProvides(instance.getSaveFormView());
  }
}
