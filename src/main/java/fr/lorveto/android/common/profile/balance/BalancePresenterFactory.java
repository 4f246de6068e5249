/*
 * Builds the balance presenter by passing its five dependencies to BalanceModule.createPresenter
 * and rejecting a null result.
 */
package fr.lorveto.android.common.profile.balance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.interactors.WeatherPrefInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public final class BalancePresenterFactory {
    public static BalancePresenter provide(BalanceModule module, WeatherPrefInteractor weatherPrefInteractor, ErrorProvider errorProvider, BalanceView balanceView, FeatureFlipper featureFlipper, Executor executor) {
        // checkNotNullFromProvides throws NullPointerException if createPresenter returns null, so
        // a caller never gets a null presenter.
        return Preconditions.checkNotNullFromProvides(module.createPresenter(weatherPrefInteractor, errorProvider, balanceView, featureFlipper, executor));
    }
}
