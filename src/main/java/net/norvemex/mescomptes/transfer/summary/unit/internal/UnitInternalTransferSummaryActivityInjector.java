/*
 * Static setters that assign a UnitInternalTransferSummaryActivity's review prompt, interstitial
 * banner controller and InternalSummaryRunner into its fields. Unlike the external and instant
 * injectors, it sets nothing for sharing. Each method writes one field and does no checks.
 */
package net.norvemex.mescomptes.transfer.summary.unit.internal;

import fr.lorveto.appreview.ReviewPrompt;
import fr.lorveto.celebrus.interstitial.infrastructure.InterstitialBannerController;
import fr.lorveto.transfer.summary.unit.internal.infrastructure.InternalSummaryRunner;

public final class UnitInternalTransferSummaryActivityInjector {
  public static void injectReviewer(
      UnitInternalTransferSummaryActivity instance, ReviewPrompt reviewPrompt) {
    instance.appReviewWrapper = reviewPrompt;
  }

  public static void injectInterstitial(
      UnitInternalTransferSummaryActivity instance,
      InterstitialBannerController celebrusInterstitialController) {
    instance.celebrusInterstitialController = celebrusInterstitialController;
  }

  public static void injectInfrastructure(
      UnitInternalTransferSummaryActivity instance, InternalSummaryRunner controller) {
    instance.controller = controller;
  }
}
