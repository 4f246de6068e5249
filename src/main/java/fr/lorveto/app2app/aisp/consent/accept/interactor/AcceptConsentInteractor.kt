/*
 * Accepts the consent held in the AISP session, writes the returned identifiers back into that
 * session, and reduces the outcome to SUCCESS or FAILURE.
 */
package fr.lorveto.app2app.aisp.consent.accept.interactor

import fr.lorveto.app2app.aisp.AispResult
import fr.lorveto.app2app.aisp.AispSession
import fr.lorveto.app2app.aisp.consent.accept.repository.AcceptConsentRepository
import fr.lorveto.app2app.aisp.consent.accept.repository.AcceptConsentResult
import fr.lorveto.keypass.rewrite.status.StatusFacade

class AcceptConsentInteractor(
  private val acceptConsentRepository: AcceptConsentRepository,
  private val keypassCheckRepository: StatusFacade,
  private val inMemory: AispSession) {

  fun execute(): AispResult {
    // Notification is requested only when keypass is not activated.
    val result = acceptConsentRepository.acceptConsent(inMemory.jwsToken, !keypassCheckRepository.isActivated())
    return when (result) {
      is AcceptConsentResult.Success -> {
        val (scaId, transactionId) = result.consentEntity
        // A missing scaId fails the whole call, but a missing transactionId is tolerated and
        // leaves optionalExtra as it was.
        scaId?.run { inMemory.scaId = this } ?: return AispResult.FAILURE
        transactionId?.run { inMemory.optionalExtra = this }
        AispResult.SUCCESS
      }

      is AcceptConsentResult.Failure -> AispResult.FAILURE
    }
  }

}
