/*
 * Supplies the module's AccountListDetailView and throws a NullPointerException instead of
 * returning null.
 */
package net.norvemex.mescomptes.accountlist.detail;

public final class AccountListStoreFactory {

  public static AccountListDetailView provideAccountListDetailView(AccountListModule module) {
    AccountListDetailView provided = module.getAccountListDetailView();
    return dagger.internal.Preconditions.checkNotNullFromProvides(provided);
  }
}
