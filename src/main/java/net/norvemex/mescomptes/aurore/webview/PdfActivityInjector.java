/*
 * Sets the activity's controller field to the given PdfController, replacing any earlier value.
 */
package net.norvemex.mescomptes.aurore.webview;

import fr.lorveto.aurore.pdf.PdfController;

final public class PdfActivityInjector {

  public static void injectPdf(
      WebViewAuroreMatmutActivity activity,
      PdfController pdf) {
    activity.controller = pdf;
  }
}
