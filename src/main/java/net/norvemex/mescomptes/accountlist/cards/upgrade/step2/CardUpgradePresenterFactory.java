/*
 * Dagger factory for the step-2 presenter. get() pulls an executor, a view, the interactor, an
 * error provider and a confirmation mapper from its providers and hands them to the module. The
 * module wraps the real presenter in ExecutorCardUpgradeStep2Presenter, so the object returned
 * here queues every action on that executor.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step2;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.card.upgrade.CardUpgradeInteractor;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CardUpgradePresenterFactory implements dagger.internal.Factory<UpgradeStep2Actions> {
    private final CardUpgradeStep2Module module;
    /**
     * The executor the module gives to the presenter decorator; all presenter actions run on it.
     */
    private final Provider<Executor> dependencyProvider;
    /**
     * The view handed to the presenter; the module's provideView turns this into the view
     * decorator rather than the activity itself.
     */
    private final Provider<UpgradeStep2View> dependencyProvider2;
    private final Provider<CardUpgradeInteractor> dependencyProvider3;
    private final Provider<ErrorProvider> dependencyProvider4;
    private final Provider<CardUpgradeConfirmationMapper> dependencyProvider5;

    public CardUpgradePresenterFactory(CardUpgradeStep2Module module, Provider<Executor> dependencyProvider, Provider<UpgradeStep2View> dependencyProvider2, Provider<CardUpgradeInteractor> dependencyProvider3, Provider<ErrorProvider> dependencyProvider4, Provider<CardUpgradeConfirmationMapper> dependencyProvider5) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
        this.dependencyProvider2 = dependencyProvider2;
        this.dependencyProvider3 = dependencyProvider3;
        this.dependencyProvider4 = dependencyProvider4;
        this.dependencyProvider5 = dependencyProvider5;
    }

    /**
     * A null presenter from the module throws here, so callers never receive null.
     */
    public static UpgradeStep2Actions providePresenter(CardUpgradeStep2Module module,
                                                       Executor executor,
                                                       UpgradeStep2View view,
                                                       CardUpgradeInteractor cardUpgradeInteractor,
                                                       ErrorProvider errorProvider,
                                                       CardUpgradeConfirmationMapper confirmationMapper) {
        // The presenter returned by the module is passed through Preconditions.checkNotNullFromProvides before being
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePresenter(executor, view, cardUpgradeInteractor, errorProvider, confirmationMapper));
    }

    @Override
    public UpgradeStep2Actions get() {
        // Queries all five providers again on each call, so every get() builds a new presenter
        // chain around whatever instances those providers yield.
        return providePresenter(module, dependencyProvider.get(), dependencyProvider2.get(), dependencyProvider3.get(), dependencyProvider4.get(), dependencyProvider5.get());
    }
}
