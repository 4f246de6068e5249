/*
 * Builds the card feature's collaborators: a CardInteractor assembled from account, card-list,
 * opposition and session sources, and a CardListView2 read out of a ValueHolder created around the
 * main-thread executor. provideCardDecorator has to produce the holder before provideCard can be
 * called, since provideCard only unwraps it.
 */
package fr.lorveto.android.common.account.card

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.card.CardListView2
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.card.interactor.DelayManager
import fr.lorveto.card.repository.CardListSource
import fr.lorveto.card.repository.OppositionListSource
import fr.lorveto.card.repository.OppositionService
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.session.SessionStore

class CardInteractorFactory {

    /**
     * Passes each argument straight to CardInteractor's named parameters; repository becomes
     * cardListRepository, oppositionCardRepository becomes oppositionReasonsRepository and
     * accountListInteractor becomes accoutListInteractor.
     */
    fun provideCardInteractor(accountListInteractor: AccountsInteractor2,
                              repository: CardListSource,
                              oppositionCardRepository: OppositionListSource,
                              oppositionValidationRepository: OppositionService,
                              delayManager: DelayManager,
                              sessionRepository: SessionStore): CardInteractor =
        CardInteractor(
            cardListRepository = repository,
            accoutListInteractor = accountListInteractor,
            oppositionReasonsRepository = oppositionCardRepository,
            oppositionValidationRepository = oppositionValidationRepository,
            delayManager = delayManager,
            sessionRepository = sessionRepository)

    /**
     * Returns whatever view the holder yields from getDecorated rather than building one.
     */
    fun provideCard(decorator: ValueHolder<CardListView2>): CardListView2 = decorator.getDecorated()

    /**
     * Creates a new ExecutorCardDecorator on every call, typed as the ValueHolder that provideCard
     * expects.
     */
    fun provideCardDecorator(executor: MainThreadExecutor): ValueHolder<CardListView2> {
        return ExecutorCardDecorator(executor)
    }
}
