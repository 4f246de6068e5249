/*
 * Module for the second upgrade step that builds the objects behind the activity. It keeps the
 * card id and binds it into the interactor. The presenter it builds is wrapped in an executor
 * decorator, and it gets a view decorator as its view in place of the activity. The view decorator
 * is a single ExecutorUpgradeStepListener on the main-thread executor, so view callbacks reach the
 * activity attached to it.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step2;

import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.card.upgrade.CardUpgradeInteractor;
import fr.lorveto.core.interactors.card.upgrade.UpgradeConfiguration;
import fr.lorveto.core.interactors.card.upgrade.UpgradeConfirmation;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeConfirmer;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeCryptogramRepository;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeOptionsRepository;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeRequester;
import fr.lorveto.shared.android.MainThreadExecutor;

import java.util.concurrent.Executor;

public class CardUpgradeStep2Module {

    /**
     * Comes from the activity's intent; onCreate rejects a null id before building this module.
     */
    public final String cardId;

    public CardUpgradeStep2Module(String cardId) {
        this.cardId = cardId;
    }

    public CardUpgradeInteractor provideCardUpgradeInteractor(CardUpgradeConfirmer cardUpgradeRepository,
                                                              CardInteractor cardInteractor,
                                                              CardUpgradeOptionsRepository cardUpgradeOptionsRepository,
                                                              CardUpgradeRequester cardUpgradeRequester,
                                                              UpgradeConfiguration cardUpgradeConfigurationInteractor,
                                                              CardUpgradeCryptogramRepository cardUpgradeCryptogramRepository,
                                                              UpgradeConfirmation upgradeConfirmation) {
        // The constructor takes the upgrade confirmation before the cryptogram repository, the
        // reverse of this method's parameter order, so the arguments are reordered here on
        // purpose.
        return new CardUpgradeInteractor(this.cardId,
                cardUpgradeRepository,
                cardInteractor,
                cardUpgradeOptionsRepository,
                cardUpgradeRequester,
                cardUpgradeConfigurationInteractor,
                upgradeConfirmation,
                cardUpgradeCryptogramRepository);
    }

    public UpgradeStep2Actions providePresenter(Executor executor, UpgradeStep2View view,
                                                CardUpgradeInteractor upgradeInteractor,
                                                ErrorProvider errorProvider,
                                                CardUpgradeConfirmationMapper confirmationMapper) {
        // Presenter actions are queued on the executor, and the presenter's callbacks go to the
        // view given here.
        return new ExecutorCardUpgradeStep2Presenter(executor,
                new UpgradeStep2Presenter(view,
                        upgradeInteractor,
                        confirmationMapper,
                        errorProvider));
    }

    public UpgradeStep2View provideView(com.elnovex.executordecorator.ValueHolder<UpgradeStep2View> viewDecorator) {
        // The presenter's view is the decorator itself, so the activity can be attached or cleared
        // later through setValue.
        return viewDecorator.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<UpgradeStep2View> provideViewDecorator(MainThreadExecutor executor) {
        // Runs the view callbacks on the main-thread executor.
        return new ExecutorUpgradeStepListener(executor);
    }
}
