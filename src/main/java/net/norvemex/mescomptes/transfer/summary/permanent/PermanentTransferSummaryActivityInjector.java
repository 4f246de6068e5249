/*
 * Static setters that assign a review prompt and a PermanentSummaryController directly into fields
 * of a PermanentTransferSummaryActivity. Each method writes one field and does no null or state
 * checks.
 */
package net.norvemex.mescomptes.transfer.summary.permanent;

import fr.lorveto.appreview.ReviewPrompt;
import fr.lorveto.transfer.summary.permanent.infrastructure.PermanentSummaryController;

public final class PermanentTransferSummaryActivityInjector {
  public static void injectReviewer(
      PermanentTransferSummaryActivity instance, ReviewPrompt reviewPrompt) {
    instance.appReviewWrapper = reviewPrompt;
  }

  public static void injectInfrastructure(
      PermanentTransferSummaryActivity instance, PermanentSummaryController controller) {
    instance.controller = controller;
  }
}
