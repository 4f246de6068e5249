/*
 * Supplies an AccountListPresenter by passing eleven injected dependencies to
 * AccountListModule.createAccountListPresenter and refusing a null result.
 */
package net.norvemex.mescomptes.accountlist.detail;

import android.content.res.Resources;

import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.session.SessionStore;

import net.norvemex.mescomptes.main.ThemeResolver;

public final class AccountListPresenterFactory {

  public static AccountListPresenter provideAccountListPresenter(
      AccountListModule module,
      AccountListDetailView store,
      AggregationAccountListDetailView viewState,
      AccountsInteractor accountsActions,
      Resources resources,
      ErrorProvider errorProvider,
      CurrencyFormatter currencyFormatter,
      ThemeResolver themeResolver,
      MaskedNumberFormatter maskedNumberFormatter,
      DateFormatter simpleDateFormatter,
      AccountLabelResolver tabTypeResolver,
      SessionStore sessionStore) {
    // The arguments must follow createAccountListPresenter's parameter order. Several local names
    // (store, viewState, tabTypeResolver) do not match their types, so match by type when changing
    // this call.
    AccountListPresenter provided =
        module.createAccountListPresenter(
            store,
            viewState,
            accountsActions,
            resources,
            errorProvider,
            currencyFormatter,
            themeResolver,
            maskedNumberFormatter,
            simpleDateFormatter,
            tabTypeResolver,
            sessionStore);
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null presenter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(provided);
  }
}
