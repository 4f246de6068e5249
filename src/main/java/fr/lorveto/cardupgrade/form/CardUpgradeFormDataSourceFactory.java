/*
 * Provides the FormView from FormViewPair.getView(); CardUpgradeSaveFormDataSourceFactory supplies
 * the pair's SaveFormView separately.
 */
package fr.lorveto.cardupgrade.form;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.form.infrastructure.FormView;

public final class CardUpgradeFormDataSourceFactory {
  public static FormView provideFormDataSource(FormViewPair instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
