/*
 * Assigns a ValueDetailsController directly to an activity's valueDetailsController field, with no
 * null check, replacing any earlier value.
 */
package net.norvemex.mescomptes.bourse.newmarket.webview;

import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsController;

public final class WebViewNewMarketMembersInjector {

  public static void injectDetailsService(WebViewNewMarketActivity instance,
      ValueDetailsController valueDetailsController) {
    instance.valueDetailsController = valueDetailsController;
  }
}
