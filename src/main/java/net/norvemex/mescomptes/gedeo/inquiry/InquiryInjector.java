/*
 * Stores the given list controller in the inquiries activity's controller field, as passed,
 * without checks.
 */
package net.norvemex.mescomptes.gedeo.inquiry;

import fr.valtalia.gedeo.inquiry.infrastructure.InquiryListController;

public final class InquiryInjector {
  public static void injectInquiryInfrastructure(GedeoInquiriesActivity activity,
      InquiryListController controller) {
    activity.controller = controller;
  }
}
