package fr.lorveto.cardupgrade.form;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.saveform.infrastructure.SaveFormView;

public final class CardUpgradeSaveFormDataSourceFactory implements Factory<SaveFormView> {
  /**
   * Reads the save-form half of the pair and rejects null.
   */
  public static SaveFormView provideSaveFormDataSource(FormViewPair instance) {
    return Preconditions.e(instance.getSaveFormView());
  }
}
