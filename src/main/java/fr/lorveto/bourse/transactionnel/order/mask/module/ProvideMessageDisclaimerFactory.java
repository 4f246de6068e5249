package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.messagedisclaimer.MessageDisclaimerView;

/**
 * Supplies the MessageDisclaimerView exposed by MessageDisclaimerModule, through Preconditions.checkNotNullFromProvides
 * before it is returned.
 */
public final class ProvideMessageDisclaimerFactory {
  public static MessageDisclaimerView provideMessageDisclaimer(
      MessageDisclaimerModule messageDisclaimerModule) {
    return Preconditions.checkNotNullFromProvides(messageDisclaimerModule.provideMessageDisclaimerView());
  }
}
