/*
 * Identifies a card problem by chaining three lookups on the card: ceiling, card detail, then
 * refusal reason. Each lookup starts only after the previous one returns Success. The detail's
 * validityDate feeds the reason request, which fixes that order. A Blocked ceiling cancels through
 * the SosCardView, while the other failures close through the problem presenter. On an old-card
 * reason, saveIdentification either shows the card or stores the problem data in the CardRequest
 * and reports it.
 */
package fr.lorveto.soscard.interactor.identificationprobleme

import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.soscard.infrastructure.CardRequest
import fr.lorveto.soscard.infrastructure.RefusalReason
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSCardDetailRepository
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSCardDetailRequest
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSCardDetailResult
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSProblemPresenter
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSReasonRefusalRepository
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSReasonRefusalRequest
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSReasonRefusalResult
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSCeilingRequest
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSCeilingResult
import fr.lorveto.soscard.infrastructure.problemeidentifie.CeilingLoader
import fr.lorveto.soscard.infrastructure.problemeidentifie.SosCardView
import fr.lorveto.soscard.interactor.problemeidentifie.CardSOSCanalBuilder

class SosCardIdentificationInteractor(
    private val cardSOSCeilingRepository: CeilingLoader,
    private val cardSOSCardDetailRepository: CardSOSCardDetailRepository,
    private val cardSOSReasonRefusalRepository: CardSOSReasonRefusalRepository,
    private val cardListInteractor: CardInteractor,
    private val presenter: CardSOSProblemPresenter,
    private val cardSOSPresenter: SosCardView,
    private val cardSOSRepository: CardRequest,
    private val cardSOSCanalBuilder: CardSOSCanalBuilder
) : IdentificationInteractor {

    companion object {
        /**
         * A codeMotif in this list sends saveIdentification down the show-card path, skipping the
         * reason, country, refusal and authorization writes.
         */
        val DEFAULT_CODES = listOf("", "00001")
    }

    override fun identify(paramsRequest: ParamsRequest) {

        val ceilingRequest = CardSOSCeilingRequest(cryptedCardNumber = paramsRequest.numCarteCrypte)
        // The ceiling is resolved first, and no other repository is called unless it returns
        // Success.
        val ceilingResult = cardSOSCeilingRepository.resolveCeiling(ceilingRequest)

        when (ceilingResult) {
            is CardSOSCeilingResult.Success -> {

                val cardSOSCardDetailRequest = CardSOSCardDetailRequest(
                    cryptedCardNumber = paramsRequest.numCarteCrypte
                )

                val cardDetailResult = cardSOSCardDetailRepository.fetchCardDetail(
                    request = cardSOSCardDetailRequest
                )

                // Any detail result other than Success closes the presenter without querying the
                // refusal reason.
                when (cardDetailResult) {

                    is CardSOSCardDetailResult.Success -> {

                        // validityDate comes from the detail just fetched, so this request cannot
                        // be built before that fetch. canalCode is resolved anew for each request.
                        val reasonRequest = CardSOSReasonRefusalRequest(
                            validityDate = cardDetailResult.cardSOSCardDetail.validityDate,
                            idContract = paramsRequest.idContrat,
                            canalCode = getCanal()
                        )

                        val reasonResult = cardSOSReasonRefusalRepository
                            .fetchReasonRefusal(request = reasonRequest)

                        // Only SuccessForOldCard leads on. A failure closes the presenter, and any
                        // other result makes no view call at all.
                        when (reasonResult) {

                            is CardSOSReasonRefusalResult.SuccessForOldCard -> {
                                saveIdentification(
                                    reasonResult = reasonResult,
                                    paramsRequest = paramsRequest,
                                    cardDetailResult = cardDetailResult
                                )
                            }

                            is CardSOSReasonRefusalResult.CardSOSReasonRefusalFailure -> {
                                presenter.onClose()
                            }

                            else -> Unit
                        }
                    }

                    else -> {
                        presenter.onClose()
                    }
                }
            }

            is CardSOSCeilingResult.Blocked -> {
                // Blocked goes to the SosCardView instead of the problem presenter, and it shows
                // cancel instead of closing.
                cardSOSPresenter.showCancel()
            }

            else -> {
                // Every remaining ceiling result closes the presenter.
                presenter.onClose()
            }
        }
    }

    /**
     * Takes results already narrowed to their success types, so their fields are read without
     * further checks.
     */
    private fun saveIdentification(
        reasonResult: CardSOSReasonRefusalResult.SuccessForOldCard,
        paramsRequest: ParamsRequest,
        cardDetailResult: CardSOSCardDetailResult.Success
    ) {
        // This write comes before the branch, so the sending address is stored even when the card
        // is simply shown.
        cardSOSRepository.updateSendingAddress(
            sendingAddress = cardDetailResult.cardSOSCardDetail.sendingAddress
        )

        // Example: a codeMotif of "00001" matches DEFAULT_CODES and shows the card, while any code
        // outside the list takes the storing path.
        when (reasonResult.cardSOSReasonRefusal.codeMotif) {

            in DEFAULT_CODES -> {
                // The card item is looked up by the same id sent to the ceiling and detail
                // lookups.
                cardSOSPresenter.showCard(
                    item = cardListInteractor
                        .findCardById(paramsRequest.numCarteCrypte)
                )
            }

            else -> {
                // Four writes to cardSOSRepository come before the presenter call, so they are all
                // done by the time onProblemDetected runs.
                cardSOSRepository.updateReasonCode(
                    reasonCode = reasonResult.cardSOSReasonRefusal.codeMotif
                )
                cardSOSRepository.updateCountry(
                    country = reasonResult.cardSOSReasonRefusal.country
                )
                // sendingAddress is stored a second time here, inside RefusalReason, alongside
                // four other detail fields.
                cardSOSRepository.updateRefusalReason(
                    refusalReason = RefusalReason(
                        renewalInProgress = cardDetailResult
                            .cardSOSCardDetail
                            .renewalInProgress,
                        sendingDate = cardDetailResult
                            .cardSOSCardDetail
                            .sendingDate,
                        sendingAddress = cardDetailResult
                            .cardSOSCardDetail
                            .sendingAddress,
                        isSentOpposedCard = cardDetailResult
                            .cardSOSCardDetail
                            .isSentOpposedCard,
                        dateOpposition = cardDetailResult
                            .cardSOSCardDetail
                            .dateOpposition
                    )
                )
                // dateFinValidite receives the card's validityDate, the same field the reason
                // request is sent with.
                cardSOSRepository.setAuthorizationDetails(
                    dateFinValidite = cardDetailResult
                        .cardSOSCardDetail
                        .validityDate,
                    idContrat = paramsRequest.idContrat,
                    cardId = paramsRequest.numCarteCrypte
                )
                // The presenter also receives the full reason and detail objects, not only the
                // values stored above.
                presenter.onProblemDetected(
                    cardId = paramsRequest.numCarteCrypte,
                    cardSOSReasonRefusal = reasonResult.cardSOSReasonRefusal,
                    cardSOSCardDetail = cardDetailResult.cardSOSCardDetail
                )
            }
        }
    }

    /**
     * Delegates to CardSOSCanalBuilder each time and keeps no copy.
     */
    private fun getCanal(): String = cardSOSCanalBuilder.resolveCanalCode()
}
