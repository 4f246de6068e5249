/*
 * Static setters that assign an InstantTransferSummaryActivity's review prompt,
 * InstantTransferSummaryController and share-as-image helpers into its fields. The helpers are a
 * bitmap exporter, an export presenter, a file URI provider and a share view holder. It has the
 * same share setters as the external transfer injector but no interstitial setter. Each method
 * writes one field with no null checks, so calling one twice replaces the earlier value.
 */
package net.norvemex.mescomptes.transfer.summary.unit.instant;

import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.share.BitmapExporter;
import fr.lorveto.android.common.share.ExportPresenter;
import fr.lorveto.android.common.share.ShareView;
import fr.lorveto.appreview.ReviewPrompt;
import fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryController;

public final class InstantTransferSummaryActivityInjector {
  public static void injectReviewer(
      InstantTransferSummaryActivity instance, ReviewPrompt reviewPrompt) {
    instance.appReviewWrapper = reviewPrompt;
  }

  public static void injectShareHelper(
      InstantTransferSummaryActivity instance, BitmapExporter bitmapExporter) {
    instance.bitmapExporter = bitmapExporter;
  }

  public static void injectInfrastructure(
      InstantTransferSummaryActivity instance, InstantTransferSummaryController controller) {
    instance.controller = controller;
  }

  public static void injectShareDisplay(
      InstantTransferSummaryActivity instance, ExportPresenter exportPresenter) {
    instance.exportPresenter = exportPresenter;
  }

  public static void injectHelper(
      InstantTransferSummaryActivity instance, FileUriProvider shareFileProvider) {
    instance.shareFileProvider = shareFileProvider;
  }

  /**
   * Stores the ValueHolder as given; the ShareView inside it is not read here.
   */
  public static void injectShareProvider(
      InstantTransferSummaryActivity instance,
      com.elnovex.executordecorator.ValueHolder<ShareView> viewDecorator) {
    instance.viewDecorator = viewDecorator;
  }
}
