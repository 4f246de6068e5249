/*
 * Drives the foreign payment lock flow: it checks access, loads the card's ceilings and updates
 * the zone locks. The public flows report outcomes to the presenter instead of throwing.
 * checkForeignPaymentLock runs the card action before it reads ceilings. updateCardLockZone writes
 * only when at least one zone differs from the stored ceilings.
 */
package fr.lorveto.core.interactors.card

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.core.entity.card.ceiling.CardCeilingsV1
import fr.lorveto.core.entity.card.ceiling.CardLockZoneConfiguration
import fr.lorveto.core.repository.card.CardActionPerformer
import fr.lorveto.core.repository.card.CardCeilingRepository
import fr.lorveto.core.repository.card.CardCeilingUpdater
import fr.lorveto.core.repository.card.ForeignPaymentNoDebitCardException
import fr.lorveto.core.repository.card.ForeignPaymentRestrictedException
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardCeilingsLockInteractor(
    private val presenter: CardCeilingsPresenter,
    private val repository: CardActionPerformer,
    private val cardCeilingsV1Repository: CardCeilingRepository,
    private val cardForeignPaymentLockRepository: CardCeilingUpdater,
    private val infosClientRepository: AuthenticationRepository
) {
    /**
     * True if any of the six zone values differs between the stored ceilings and the requested
     * configuration. For example, a change to asiaZone alone gives true, and all six equal gives
     * false.
     */
    fun hasCeilingsChanged(cardCeilingsV1: CardCeilingsV1, cardLockZoneConfiguration: CardLockZoneConfiguration) : Boolean {
        with(cardLockZoneConfiguration) {
            return (
                cardCeilingsV1.asiaZone != asiaZone ||
                cardCeilingsV1.europeZone != europeZone ||
                cardCeilingsV1.africaZone != africaZone ||
                cardCeilingsV1.oceaniaZone != oceaniaZone ||
                cardCeilingsV1.northAmericaZone != northAmericaZone ||
                cardCeilingsV1.southAmericaZone != southAmericaZone
            )
        }
    }

    fun checkForeignPaymentLock(cardNumber: String, functionCard: String, cardCanal: String) {
        // When the client is authenticated, the flow stops with ForeignPaymentRestrictedException
        // and no repository is called.
        if(infosClientRepository.isAuthenticated) {
            presenter.onError(ForeignPaymentRestrictedException())
        } else {
            try {
                // Runs before the ceiling read, so if it throws, the ceilings are never fetched.
                repository.perform(cardNumber, functionCard)

                with(cardCeilingsV1Repository.getCardCeiling(cardNumber, cardCanal)) {
                    // A false foreignAvailable becomes CardCeilingUnavailableException instead of
                    // showing the ceilings.
                    if(this.foreignAvailable) {
                        presenter.displayForeignPayment(this)
                    } else {
                        presenter.onError(CardCeilingUnavailableException())
                    }
                }
            } catch (e: ForeignPaymentNoDebitCardException) {
                presenter.onError(e)
            } catch (e: BnpNetworkException) {
                presenter.onError(e)
            }
        }
    }

    fun updateCardLockZone(cardLockZoneConfiguration: CardLockZoneConfiguration) {
        try {
            with(
                cardCeilingsV1Repository.getCardCeiling(
                    cardLockZoneConfiguration.cardNumber,
                    cardLockZoneConfiguration.canal
                )
            ) {
                // When no zone changed, the update call is skipped.
                if(hasCeilingsChanged(this, cardLockZoneConfiguration)) {
                    cardForeignPaymentLockRepository.updateCeiling(cardLockZoneConfiguration)
                }
            }

            // Reached both after an update and when nothing changed, so the presenter cannot tell
            // the two apart.
            presenter.onSuccess()
        } catch (e: BnpNetworkException) {
            presenter.onError(e)
        }
    }

    /**
     * Passes the search word explicitly, so the presenter's empty default applies only to calls
     * that omit it.
     */
    fun displayCardCeilings(searchWord: String, cardCeilingsV1: CardCeilingsV1) = presenter.displayForeignPayment(cardCeilingsV1, searchWord)
}
