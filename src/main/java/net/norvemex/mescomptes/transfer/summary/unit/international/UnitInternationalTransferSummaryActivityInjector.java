/*
 * Static setters that assign the review prompt and the InternationalSummaryRunner into a
 * UnitInternationalTransferSummaryActivity's fields. Each writes one field with no checks, so a
 * null argument is stored as is.
 */
package net.norvemex.mescomptes.transfer.summary.unit.international;

import fr.lorveto.appreview.ReviewPrompt;
import fr.lorveto.transfer.summary.unit.international.infrastructure.InternationalSummaryRunner;

public final class UnitInternationalTransferSummaryActivityInjector {
  public static void injectReviewer(
      UnitInternationalTransferSummaryActivity instance, ReviewPrompt reviewPrompt) {
    instance.appReviewWrapper = reviewPrompt;
  }

  public static void injectInfrastructure(
      UnitInternationalTransferSummaryActivity instance, InternationalSummaryRunner controller) {
    instance.controller = controller;
  }
}
