/*
 * Sets the offers activity's controller field, called last in the offers subcomponent's
 * injectActivity.
 */
package net.norvemex.mescomptes.profile.categorisationdata;

import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataController;

public final class OffersActivityInjector {
  public static void injectPresenter(
      CategorisationDataOffersActivity instance,
      CategorisationDataController presenter) {
    // Plain field write: the activity sees the controller only after injection has run.
    instance.controller = presenter;
  }
}
