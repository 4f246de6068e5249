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

/**
 * Runs ceiling, card detail and refusal reason lookups in sequence; any failure or unexpected
 * result stops the chain, mostly by closing the presenter.
 */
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
         * Reason codes meaning no refusal: an empty code or "00001" show the card item instead of
         * a detected problem.
         */
        val DEFAULT_CODES = listOf("", "00001")
    }

    override fun identify(paramsRequest: ParamsRequest) {

        val ceilingRequest = CardSOSCeilingRequest(cardsumm = paramsRequest.numCarteCrypte)
        val ceilingResult = cardSOSCeilingRepository.resolveCeiling(ceilingRequest)

        // Blocked cancels through the SosCardView, while every other non-success closes the
        // CardSOSProblemPresenter.
        when (ceilingResult) {
            is CardSOSCeilingResult.Success -> {

                val cardSOSCardDetailRequest = CardSOSCardDetailRequest(
                    cardsumm = paramsRequest.numCarteCrypte
                )

                val cardDetailResult = cardSOSCardDetailRepository.fetchCardDetail(
                    cardDetailRequest = cardSOSCardDetailRequest
                )

                when (cardDetailResult) {

                    is CardSOSCardDetailResult.CardSOSCardDetailSuccess -> {

                        val reasonRequest = CardSOSReasonRefusalRequest(
                            product = cardDetailResult.cardSOSCardDetail.typeCard,
                            contract = paramsRequest.idContrat,
                            canal = getCanal()
                        )

                        val reasonResult = cardSOSReasonRefusalRepository
                            .fetchReasonRefusal(reasonRequest = reasonRequest)

                        when (reasonResult) {

                            is CardSOSReasonRefusalResult.CardSOSReasonRefusalSuccess -> {
                                saveIdentification(
                                    reasonResult = reasonResult,
                                    paramsRequest = paramsRequest,
                                    cardDetailResult = cardDetailResult
                                )
                            }

                            is CardSOSReasonRefusalResult.CardSOSReasonRefusalFailure -> {
                                // A refusal reason failure closes the flow; any other result type
                                // does nothing, leaving the screen as it is.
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
                cardSOSPresenter.showCancel()
            }

            else -> {
                presenter.onClose()
            }
        }
    }

    private fun saveIdentification(
        reasonResult: CardSOSReasonRefusalResult.CardSOSReasonRefusalSuccess,
        paramsRequest: ParamsRequest,
        cardDetailResult: CardSOSCardDetailResult.CardSOSCardDetailSuccess
    ) {
        // The sending address is stored before the reason code is checked, so it is kept even when
        // no problem is reported.
        cardSOSRepository.setSendingAddress(
            sendingAddress = cardDetailResult.cardSOSCardDetail.sendingAddress
        )

        when (reasonResult.cardSOSReasonRefusal.reasonCode) {

            in DEFAULT_CODES -> {
                cardSOSPresenter.showCard(
                    cardItem = cardListInteractor
                        .findCardById(paramsRequest.numCarteCrypte)
                )
            }

            else -> {
                // All repository setters run before onProblemDetected, so the stored reason,
                // country, refusal details and authorization details are in place when the
                // presenter reacts.
                cardSOSRepository.setReasonCode(
                    reasonCode = reasonResult.cardSOSReasonRefusal.reasonCode
                )
                cardSOSRepository.setCountry(
                    country = reasonResult.cardSOSReasonRefusal.country
                )
                cardSOSRepository.setRefusalReason(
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
                // validityDate receives the card's typeCard value, the same field used as product
                // in the reason request.
                cardSOSRepository.setAuthorizationDetails(
                    validityDate = cardDetailResult
                        .cardSOSCardDetail
                        .typeCard,
                    contractId = paramsRequest.idContrat,
                    cardNumber = paramsRequest.numCarteCrypte
                )
                presenter.onProblemDetected(
                    cardNumber = paramsRequest.numCarteCrypte,
                    cardSOSReasonRefusal = reasonResult.cardSOSReasonRefusal,
                    cardSOSCardDetail = cardDetailResult.cardSOSCardDetail
                )
            }
        }
    }

    private fun getCanal(): String = cardSOSCanalBuilder.resolveCanalCode()
}
