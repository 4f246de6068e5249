package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.messagedisclaimer.MessageDisclaimerView;

/**
 * Supplies the MessageDisclaimerView exposed by MessageDisclaimerModule, through Preconditions.e
 * before it is returned.
 */
public final class ProvideMessageDisclaimerFactory implements Factory<MessageDisclaimerView> {
  public static MessageDisclaimerView provideMessageDisclaimer(
      MessageDisclaimerModule messageDisclaimerModule) {
    return Preconditions.e(messageDisclaimerModule.getMessageDisclaimerView());
  }
}
