/*
 * Stores a DonneesEtAutorisationsController and a SubscriptionControlController into the
 * controller and subscriptionController fields of a ListeDonneesEtAutorisationsActivity. Each
 * helper overwrites its field unconditionally, and a null argument is stored as null.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations;

import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DonneesEtAutorisationsController;
import fr.lorveto.agpaylib.subscriptioncontrol.infrastructure.SubscriptionControlController;

public final class DataAuthorizationsActivityInjector {
  public static void injectDataAuthorizationsPresenter(ListeDonneesEtAutorisationsActivity instance,
      DonneesEtAutorisationsController presenter) {
    instance.controller = presenter;
  }

  public static void injectSubscriptionControlPresenter(
      ListeDonneesEtAutorisationsActivity instance,
      SubscriptionControlController presenter) {
    instance.subscriptionController = presenter;
  }
}
