/*
 * Same flow as PrimaryAuthorizationChecker, but for payment abroad: it asks the repository with
 * function code "02" and the device channel code. A code starting with "011" yields
 * AbroadPaymentNotAuthorizedWithThisCard, exactly "00000" yields AbroadPaymentBlocked, and both
 * carry the session segment. Anything else, including a missing code, gives null.
 */
package fr.lorveto.soscard.interactor.problemeidentifie

import fr.lorveto.shared.session.SessionStore
import fr.lorveto.soscard.domain.SosCardResult
import fr.lorveto.soscard.infrastructure.AuthorizationDetails
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSAuthorizationRepository

/**
 * Checks payment abroad
 */
class SecondaryAuthorizationChecker(
    private val authorizationRepository: CardSOSAuthorizationRepository,
    private val cardSOSCanalBuilder: CardSOSCanalBuilder,
    private val sessionRepository: SessionStore
) {

    private fun resolveSecondaryAuthorization(authorizationDetails: AuthorizationDetails): SosCardResult? {
        val code = fetchSecondaryAuthorizationCode(authorizationDetails)
        return when {
            // Prefix match, so "01100" and "0110" both count as not authorized.
            code != null && code.startsWith("011") -> {
                SosCardResult.AbroadPaymentNotAuthorizedWithThisCard(sessionRepository.segment)
            }
            // Only the exact five-zero string means blocked.
            code == "00000" -> {
                SosCardResult.AbroadPaymentBlocked(sessionRepository.segment)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Null details return null at once; otherwise the non-null value is passed to the private
     * resolver.
     */
    fun resolveSecondaryAuthorizationOrNull(authorizationDetails: AuthorizationDetails?) = authorizationDetails?.let { authorizationDetailsNN ->
        resolveSecondaryAuthorization(authorizationDetailsNN)
    }

    /**
     * Codes "01", "02" and "03" select the online, abroad and ceiling checks across these classes.
     */
    private fun fetchSecondaryAuthorizationCode(authorizationDetails: AuthorizationDetails): String? = authorizationRepository.fetchAuthorizationOrNull(AuthorizationParameters(
        dateValidite = authorizationDetails.dateValidite, idContrat = authorizationDetails.idContrat, codeFonction = "02",
        canalCode = cardSOSCanalBuilder.resolveCanalCode()
    ))
}
