/*
 * Static-only helper that takes the AccountListView from a ChooseAccountModule and throws
 * NullPointerException rather than return null; it keeps no state.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount.AccountListView;

public final class ProvideChooseAccountFactory {
  public static AccountListView provideChooseAccount(ChooseAccountModule chooseAccountModule) {
    return Preconditions.checkNotNullFromProvides(chooseAccountModule.provideChooseAccountView());
  }
}
