/*
 * Provides AccountView2 by calling AccountModule.providePresenter with the executor, view,
 * interactor, error provider, quick-actions builder, feature flipper and authentication
 * repository, in that order. Unlike the other factories here it has only this static method, with
 * no provider fields or get.
 */
package net.norvemex.mescomptes.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.account.operation.AccountQuickActionsBuilder;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public final class AccountPresenterFactory {
    /**
     * Arguments are forwarded unchanged, so their order must match providePresenter's parameters.
     */
    public static AccountView2 provideAccountPresenter(AccountModule instance,
                                                      Executor executor, AccountView v, AccountsInteractor2 interactor,
                                                      ErrorProvider errorProvider,
                                                      AccountQuickActionsBuilder quickActionsBuilder, FeatureFlipper featureFlipper,
                                                      AuthenticationRepository authenticationRepository) {
        // Preconditions.checkNotNullFromProvides turns a null presenter from the module into an immediate failure.
        return Preconditions.checkNotNullFromProvides(instance
                .providePresenter(executor, v, interactor, errorProvider, quickActionsBuilder, featureFlipper,
                        authenticationRepository));
    }
}
