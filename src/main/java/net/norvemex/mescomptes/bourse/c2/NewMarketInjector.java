/*
 * Gives BourseFragment its interactor presenter by assigning the argument directly to
 * interactorPresenter.
 */
package net.norvemex.mescomptes.bourse.c2;

import fr.lorveto.bourse.newmarket.infrastructure.webview.InteractorPresenter;

public final class NewMarketInjector {
  public static void injectInfrastructure(BourseFragment instance,
      InteractorPresenter infrastructure) {
    instance.interactorPresenter = infrastructure;
  }
}
