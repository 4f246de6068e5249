/*
 * Assigns a categorisation-data dismiss controller to the activity's controller field, so the
 * dependency is set on the activity from outside.
 */
package net.norvemex.mescomptes.profile.pfmAutoCateg;

import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataDismissController;

public final class UsedCategorisationDataInjector {
  public static void setCategorisationData(UsedCategorisationDataActivity instance,
      CategorisationDataDismissController categorisationData) {
    instance.controller = categorisationData;
  }
}
