package fr.lorveto.aggregation.infrastructure.android.profile.accountlist;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.error.ErrorPresenter;

/**
 * Builds the account list presenter from a module instance. It does not hold providers, so every
 * dependency must be resolved before the call.
 */
public final class AccountListPresenterFactory2 implements Factory<AccountListPresenter> {
  public static AccountListPresenter create(AccountListPresenterFactory instance,
      AccountListView androidView5, ErrorPresenter errorPresenter,
      AggregationProfileInteractor interactorProfile, MaskedNumberFormatter formatter,
      Resources resources) {
    // The module's createPresenter result is passed through Preconditions.e before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(androidView5, errorPresenter, interactorProfile, formatter, resources));
  }
}
