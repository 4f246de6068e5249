/*
 * Fetches the digitized PIN authentication status for the contract held in ContractInfo and writes
 * the outcome back into it. authenticate sends no request, and returns null, unless both a
 * contract id and a reference are present. Otherwise it sends them with the credential and device
 * id. A success carrying an scaToken stores the token and is returned as is. A success without a
 * token but with remainingAttempts becomes DigitizedPinWrongOtp, and any other response passes
 * through unchanged.
 */
package fr.lorveto.pin_digitized.warning.authenticationstatus.domain

import fr.lorveto.pin_digitized.ContractInfo
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusParam
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusRepository
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusResponse
import fr.lorveto.user.repository.UserCredentialsRepository

class AuthenticationStatusInteractor(
    private val inMemoryRepository: ContractInfo,
    private val authenticationStatusRepository: DigitizedPinAuthenticationStatusRepository,
    private val instanceId: UserCredentialsRepository,
) {

    fun authenticate(credential: String?): DigitizedPinAuthenticationStatusResponse? {
        // Both values are required; if either is missing, the view model turns the null into
        // Empty.
        if (!(inMemoryRepository.hasContractId() && inMemoryRepository.hasReference())) return null
        val response = authenticationStatusRepository.fetchStatus(
            request = DigitizedPinAuthenticationStatusParam(
                credential = credential,
                contractId = inMemoryRepository.contractId,
                scaId = inMemoryRepository.reference,
                deviceId = instanceId.deviceId
            ),
        )
        if (response is DigitizedPinAuthenticationStatusResponse.DigitizedPinAuthenticationStatusSuccess) {
            // The token is checked first, so a reply carrying both a token and remainingAttempts
            // counts as success and stores the token.
            response.data.scaToken?.let { scaToken ->
                inMemoryRepository.scaToken = scaToken
                return response
            }
            // This is reached only when scaToken is null. A success with neither field falls
            // through and is returned unchanged.
            response.data.remainingAttempts?.let { remainingAttempts ->
                return DigitizedPinAuthenticationStatusResponse.DigitizedPinWrongOtp(remainingAttempts)
            }
        }
        return response
    }
}
