/*
 * Runs identification in two stages: a ceiling lookup that only has to finish without a
 * BnpNetworkException, then a consultation of the card's state whose flags pick the view method to
 * call. Failures go to the view, and some of them store a closure in onRetry that re-runs the
 * failed stage. A successful stage clears both onRetry and retryCount.
 */
package fr.lorveto.soscard.interactor.identificationprobleme

import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.interactors.card.CardCeilingInteractor
import fr.lorveto.core.repository.soscard.SosCardRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.soscard.infrastructure.problemeidentifie.SosCardView
import fr.lorveto.soscard.interactor.problemeidentifie.ProblemeIdentifieInteractor

class RetryingIdentificationInteractor(
    private val cardCeilingsInteractor: CardCeilingInteractor,
    private val cardListInteractor: CardInteractor,
    private val cardSOSConsultationRepository: SosCardRepository,
    private val presenter: SosCardView,
) : IdentificationInteractor {

    /**
     * Action for the caller to run on retry. It starts as a no-op, and reset() sets it back to
     * one.
     */
    var onRetry: () -> Unit = {}
    private val maxRetries = 3
    /**
     * resetIfExhausted treats the retries as used up only when this equals maxRetries (3).
     */
    var retryCount = 0

    override fun identify(paramsRequest: ParamsRequest) {
        val isSuccess = tryIdentify(
            cardId = paramsRequest.numCarteCrypte,
            isTablet = paramsRequest.isTablet,
        )
        if (isSuccess) {
            processCard(
                cardId = paramsRequest.numCarteCrypte,
            )
        }
    }

    private fun tryIdentify(cardId: String, isTablet: Boolean): Boolean {
        return try {
            // The returned ceiling is discarded, and getting past this call is what counts as
            // success.
            cardCeilingsInteractor.getCardCeiling(cardId, isTablet)
            reset()
            true
        } catch (e: BnpNetworkException) {
            // At the limit the error is not shown: the refresh is hidden and false is returned.
            if (resetIfExhausted()) return false
            handleError(e, cardId, isTablet)
            false
        }
    }

    private fun processCard(cardId: String) {
        try {
            val card = cardSOSConsultationRepository.getSosCard(cardId)
            // Opposed checks come before expired ones, so a card that is both opposed and expired
            // goes to an opposed view.
            when {
                card.isOpposed && card.isOpposedAndSent ->
                    presenter.showAmountRange(card)

                card.isOpposed ->
                    presenter.showSoscardError(card)

                card.isExpired && card.isRenewalInProgress ->
                    presenter.showAmount(card)

                card.isExpired ->
                    presenter.showSoscardWarning(card)

                else -> {
                    val cardItem = cardListInteractor.findCardById(cardId)
                    presenter.showCardItem(cardItem)
                }
            }
            reset()

        } catch (e: BnpNetworkException) {
            if (resetIfExhausted()) return
            // Any network failure here stores a retry that repeats only this stage, not the
            // ceiling check.
            onRetry = { processCard(cardId) }
            presenter.showThrowableError(e)
        }
    }

    private fun handleError(e: BnpNetworkException, cardId: String, isTablet: Boolean) {
        when {
            // Ignored codes are checked first, so a code in both lists cancels instead of offering
            // a retry.
            e is BusinessRuleException && e.code in ProblemeIdentifieInteractor.ignoredErrorCodes ->
                presenter.showCancel()

            e is BusinessRuleException && e.code in ProblemeIdentifieInteractor.lockErrorCodes -> {
                // This retry repeats both stages, and processCard follows only if the ceiling
                // lookup succeeds again.
                onRetry = { if (tryIdentify(cardId, isTablet)) processCard(cardId) }
                presenter.showThrowableError(e)
            }

            else -> presenter.showFailure(e)
        }
    }

    private fun reset() {
        retryCount = 0
        onRetry = {}
    }

    // Once the retry limit is reached, hides the refresh and clears the retry state.
    private fun resetIfExhausted(): Boolean {
        if (retryCount == maxRetries) {
            presenter.hideRefresh()
            reset()
            return true
        }
        return false
    }
}
