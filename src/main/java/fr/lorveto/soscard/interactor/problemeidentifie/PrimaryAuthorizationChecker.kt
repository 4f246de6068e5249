/*
 * Queries the authorization repository with function code "01" and the device channel code, then
 * turns the returned code into an online-payment SosCardResult. A code starting with "011" means
 * online payment is not authorized with this card, and exactly "00000" means it is blocked. Both
 * carry the session segment. Any other code, a null code or null details give null.
 */
package fr.lorveto.soscard.interactor.problemeidentifie

import fr.lorveto.shared.session.SessionStore
import fr.lorveto.soscard.domain.SosCardResult
import fr.lorveto.soscard.infrastructure.AuthorizationDetails
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSAuthorizationRepository

/**
 * Checks OnlinePayment
 */
class PrimaryAuthorizationChecker(
    private val authorizationRepository: CardSOSAuthorizationRepository,
    private val cardSOSCanalBuilder: CardSOSCanalBuilder,
    private val sessionRepository: SessionStore
) {

    /**
     * The prefix test needs the null check first; the equality test handles null by simply being
     * false.
     */
    private fun resolveAuthorization(authorizationDetails: AuthorizationDetails): SosCardResult? {
        val code = fetchAuthorizationCode(authorizationDetails)
        return when {
            code != null && code.startsWith("011") -> {
                // The segment is read only when a result is built; a null code never touches the
                // session.
                SosCardResult.OnlinePaymentNotAuthorizedWithThisCard(sessionRepository.segment)
            }
            code == "00000" -> {
                SosCardResult.OnlinePaymentBlocked(sessionRepository.segment)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Public entry point: null details short-circuit to null without contacting the repository.
     */
    fun resolveAuthorizationOrNull(authorizationDetails: AuthorizationDetails?) = authorizationDetails?.let {
        resolveAuthorization(authorizationDetails)
    }


    /**
     * Differs from the abroad and ceiling requests only by codeFonction "01".
     */
    private fun fetchAuthorizationCode(authorizationDetails: AuthorizationDetails): String? = authorizationRepository.fetchAuthorizationOrNull(AuthorizationParameters(
        dateValidite = authorizationDetails.dateValidite,
        idContrat = authorizationDetails.idContrat,
        codeFonction = "01",
        canalCode = cardSOSCanalBuilder.resolveCanalCode()
    ))
}
