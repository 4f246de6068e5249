/*
 * Supplies the AccountListView by calling provideView on a held AccountListPresenterFactory, with
 * no other dependency to resolve; get and the static create share this single path.
 */
package fr.lorveto.aggregation.infrastructure.android.profile.accountlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountListRepositoryFactory implements Factory<AccountListView> {
  public final AccountListPresenterFactory instance;

  public AccountListRepositoryFactory(AccountListPresenterFactory instance) {
    this.instance = instance;
  }

  @Override
  public AccountListView get() {
    return create(instance);
  }

  public static AccountListView create(AccountListPresenterFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
