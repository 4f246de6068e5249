/*
 * Member injection for the confirmation screen: assigns the given ConfirmationHandler to the
 * activity's package-visible controller field, with no checks.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.confirmation;

import fr.lorveto.costumerjourneymecontent.confirmation.infrastructure.ConfirmationHandler;

public final class ConfirmationActivityInjector {
  public static void injectPresenter(
      CjMecontentConfirmationActivity cjMecontentConfirmationActivity,
      ConfirmationHandler confirmationPresenter) {
    cjMecontentConfirmationActivity.controller = confirmationPresenter;
  }
}
