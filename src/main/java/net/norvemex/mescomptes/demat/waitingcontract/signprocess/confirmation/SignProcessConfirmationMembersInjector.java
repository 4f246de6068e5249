/*
 * Static helpers set the confirmation activity's appReviewWrapper to a ReviewPrompt and its
 * controller to a ConfirmationController by direct field writes, without null checks.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation;

import fr.lorveto.appreview.ReviewPrompt;
import fr.lorveto.econsentement.confirmation.infrastructure.ConfirmationController;

public final class SignProcessConfirmationMembersInjector {
  public static void injectAppReviewManager(SignProcessConfirmationActivity instance,
      ReviewPrompt reviewPrompt) {
    instance.appReviewWrapper = reviewPrompt;
  }

  public static void injectConfirmationPresenter(SignProcessConfirmationActivity instance,
      ConfirmationController confirmationPresenter) {
    instance.controller = confirmationPresenter;
  }
}
