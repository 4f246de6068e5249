/*
 * Static setters that assign AccountCardsFragment's four injected fields from outside the class:
 * options menu helper, view holder, cards presenter and session. Each one overwrites the field
 * with whatever it is given, null included.
 */
package net.norvemex.mescomptes.account.card;

import fr.lorveto.android.common.account.card.CardMessageListener;
import fr.lorveto.android.common.card.CardListView2;
import fr.lorveto.shared.session.SessionStore;

import net.norvemex.mescomptes.account.AccountMenuHelper;

public final class AccountCardsFragmentSetters {
  public static void setOptionsMenuHandler(AccountCardsFragment target, AccountMenuHelper optionsMenuHandler) {
    target.optionsMenuHandler = optionsMenuHandler;
  }

  /**
   * This holder is the one the fragment later fills with itself in onViewCreated.
   */
  public static void setViewDecorator(AccountCardsFragment target, com.elnovex.executordecorator.ValueHolder<CardListView2> viewDecorator) {
    target.viewDecorator = viewDecorator;
  }

  public static void setCardsPresenter(AccountCardsFragment target, CardMessageListener cardsPresenter) {
    target.cardsPresenter = cardsPresenter;
  }

  public static void setSession(AccountCardsFragment target, SessionStore session) {
    target.session = session;
  }
}
