package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount.AccountListView;

/**
 * Supplies the AccountListView that ChooseAccountModule exposes as its choose account view.
 */
public final class ProvideChooseAccountFactory implements Factory<AccountListView> {
  public static AccountListView provideChooseAccount(ChooseAccountModule chooseAccountModule) {
    return Preconditions.e(chooseAccountModule.getChooseAccountView());
  }
}
