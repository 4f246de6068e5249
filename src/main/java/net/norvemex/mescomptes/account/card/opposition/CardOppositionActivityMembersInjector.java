/*
 * Contract that fills the injected fields of an activity; onCreate calls it.
 */
package net.norvemex.mescomptes.account.card.opposition;

public interface CardOppositionActivityMembersInjector {
  void injectMembers(CardOppositionActivity instance);
}
