/*
 * Stores the given detailed-inquiry controller in the activity's controller field, assigning the
 * value exactly as passed, null included.
 */
package net.norvemex.mescomptes.gedeo.detailed;

import fr.valtalia.gedeo.detailed.infrastructure.DetailedInquiryController;

public final class DetailedInquiryInjector {
  public static void injectDetailedInfrastructure(GedeoDetailedInquiryActivity activity,
      DetailedInquiryController controller) {
    activity.controller = controller;
  }
}
