/*
 * Lets a component fill in an AccountCardsFragment's injected fields.
 */
package net.norvemex.mescomptes.account.card;

public interface AccountCardsFragmentInjector {
  void inject(AccountCardsFragment fragment);
}
