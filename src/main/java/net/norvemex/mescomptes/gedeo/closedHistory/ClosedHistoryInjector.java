/*
 * Stores the given list controller in the closed-history activity's controller field, replacing
 * any earlier value, with no null check.
 */
package net.norvemex.mescomptes.gedeo.closedHistory;

import fr.valtalia.gedeo.inquiry.infrastructure.InquiryListController;

public final class ClosedHistoryInjector {
  public static void injectInquiryInfrastructure(GedeoClosedInquiriesHistoryActivity activity,
      InquiryListController controller) {
    activity.controller = controller;
  }
}
