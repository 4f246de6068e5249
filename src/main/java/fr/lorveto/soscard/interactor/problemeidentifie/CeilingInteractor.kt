/*
 * Decides which ceiling to show from the authorization request held in memory.
 * computeCeilingResult reads the stored details and operation type, asks the repository for a code
 * with function "03", and maps it to a CeilingResult. A code starting with "011" triggers a
 * ceiling lookup through CardCeilingInteractor, enriched with the session segment. Exactly "00000"
 * means no ceiling was chosen, and every other case is NotApplicable.
 */
package fr.lorveto.soscard.interactor.problemeidentifie

import fr.lorveto.core.interactors.card.CardCeilingInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.soscard.infrastructure.AuthorizationDetails
import fr.lorveto.soscard.infrastructure.CardRequest
import fr.lorveto.soscard.infrastructure.OperationType
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSAuthorizationRepository

class CeilingInteractor(
    private val repository: CardSOSAuthorizationRepository,
    private val inMemoryRepository: CardRequest,
    private val cardCeilingsInteractor: CardCeilingInteractor,
    private val sessionRepository: SessionStore,
    private val deviceManager: DeviceInfoManager
) {

    fun computeCeilingResult(): CeilingResult {
        val authorizationDetails = inMemoryRepository.authorizationDetails
        val type = inMemoryRepository.type
        // The repository call runs before type is checked, so it happens even when type is null;
        // null details return null without any call.
        val autorisationCode = requestAuthorizationCode(authorizationDetails)

        // If any of the three values is missing, the result is NotApplicable.
        val result = if (authorizationDetails == null || type == null || autorisationCode == null) {
            CeilingResult.NotApplicable
        } else {
            when {
                // A prefix match, so "011" and "01199" both load the card's ceiling, using the
                // stored card id and operation type.
                autorisationCode.startsWith("011") -> {
                    CeilingResult.Success(loadCeiling(authorizationDetails.cardId, deviceManager.isTablet, type))
                }
                // Exact match only; "000000" or "0000" falls through to NotApplicable.
                autorisationCode == "00000" -> {
                    CeilingResult.Success(CeilingSelection.NoCeilingChosen)
                }
                else -> {
                    CeilingResult.NotApplicable
                }
            }
        }
        return result
    }

    private fun loadCeiling(cardId: String, isTablet: Boolean, ceilingType: OperationType): CeilingSelection {
        val cardCeilings = cardCeilingsInteractor.getCardCeiling(cardId, isTablet)
        // When the card has no end date, the fallback org.threeten.bp.LocalDate.f_3 is used.
        val date = cardCeilings.endDate ?: org.threeten.bp.LocalDate.MAX
        // Bundles the used percentage, ceiling amount, end date, operation type and session
        // segment, which may be null, into one NotToHandle.
        return CeilingSelection.NotToHandle(
            cardCeilings.usedPaymentPercentage,
            cardCeilings.paymentCeiling,
            date,
            ceilingType,
            readSessionUser()
        )
    }

    /**
     * The let block uses the outer parameter, which is non-null inside it; the code is whatever
     * fetchAuthorizationOrNull returns for function "03".
     */
    private fun requestAuthorizationCode(authorizationDetails: AuthorizationDetails?) = authorizationDetails?.let {
        val canal = resolveCanalCode()
        repository.fetchAuthorizationOrNull(AuthorizationParameters(
            dateValidite = authorizationDetails.dateValidite,
            idContrat = authorizationDetails.idContrat,
            codeFonction = "03",
            canalCode = canal
        ))
    }

    /**
     * Same mapping as CardSOSCanalBuilder.resolveCanalCode: tablet gives "72", otherwise "66".
     */
    private fun resolveCanalCode(): String = if (deviceManager.isTablet) "72" else "66"

    /**
     * Only SessionStore.SessionException becomes null, which leaves the segment empty; other
     * exceptions propagate to the caller.
     */
    private fun readSessionUser() =
        try {
            sessionRepository.profile.segment
        } catch (e: SessionStore.SessionException) {
            null
        }

    /**
     * Success carries the selection, and NotApplicable is a single shared instance.
     */
    sealed class CeilingResult {
        object NotApplicable : CeilingResult()

        data class Success(val ceiling: CeilingSelection) : CeilingResult()
    }
}
