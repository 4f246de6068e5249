/*
 * Declares one hook that fills in the dependencies of a card ceilings update activity.
 */
package net.norvemex.mescomptes.accountlist.cards.ceiling.update;

import net.norvemex.mescomptes.account.card.ceiling.update.CardCeilingsUpdateActivity;

public interface CardCeilingsUpdateMembersInjector {
  void inject(CardCeilingsUpdateActivity activity);
}
