/*
 * Returns the GeneralConditionsView kept by a GeneralConditionsViewHolder module, failing with
 * NullPointerException if the module has none.
 */
package fr.lorveto.agpaylib.generalconditions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.agpaylib.generalconditions.infrastructure.GeneralConditionsView;

public final class GeneralConditionsRepositoryFactory {
  public static GeneralConditionsView provideGeneralConditionsRepository(GeneralConditionsViewHolder module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
