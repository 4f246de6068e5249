/*
 * Static setters that fill the fields of a UnitExternalTransferSummaryActivity from outside. They
 * set a review prompt, an interstitial banner controller and an ExternalSummaryRunner. They also
 * set the pieces used to share the summary as an image: a bitmap exporter, an export presenter, a
 * file URI provider and a holder for the share view. Each method writes exactly one field and
 * checks nothing, so a null argument stays null in the activity and a repeated call replaces the
 * earlier value.
 */
package net.norvemex.mescomptes.transfer.summary.unit.external;

import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.share.BitmapExporter;
import fr.lorveto.android.common.share.ExportPresenter;
import fr.lorveto.android.common.share.ShareView;
import fr.lorveto.appreview.ReviewPrompt;
import fr.lorveto.celebrus.interstitial.infrastructure.InterstitialBannerController;
import fr.lorveto.transfer.summary.unit.external.infrastructure.ExternalSummaryRunner;

public final class UnitExternalTransferSummaryActivityInjector {
  public static void injectReviewer(
      UnitExternalTransferSummaryActivity instance, ReviewPrompt reviewPrompt) {
    instance.appReviewWrapper = reviewPrompt;
  }

  public static void injectShareHelper(
      UnitExternalTransferSummaryActivity instance, BitmapExporter bitmapExporter) {
    instance.bitmapExporter = bitmapExporter;
  }

  public static void injectInterstitial(
      UnitExternalTransferSummaryActivity instance,
      InterstitialBannerController celebrusInterstitialController) {
    instance.celebrusInterstitialController = celebrusInterstitialController;
  }

  public static void injectInfrastructure(
      UnitExternalTransferSummaryActivity instance, ExternalSummaryRunner controller) {
    instance.controller = controller;
  }

  public static void injectShareDisplay(
      UnitExternalTransferSummaryActivity instance, ExportPresenter exportPresenter) {
    instance.exportPresenter = exportPresenter;
  }

  public static void injectHelper(
      UnitExternalTransferSummaryActivity instance, FileUriProvider shareFileProvider) {
    instance.shareFileProvider = shareFileProvider;
  }

  /**
   * The share view arrives wrapped in a ValueHolder, so the activity keeps the holder itself
   * rather than a ShareView.
   */
  public static void injectShareProvider(
      UnitExternalTransferSummaryActivity instance,
      com.elnovex.executordecorator.ValueHolder<ShareView> viewDecorator) {
    instance.viewDecorator = viewDecorator;
  }
}
