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
        // Without both an account number and a contract id no request is made, and null is
        // returned so callers can treat it as "nothing to show".
        if (!(inMemoryRepository.hasAccountNumber() && inMemoryRepository.hasContractId())) return null
        val response = authenticationStatusRepository.fetchStatus(
            param = DigitizedPinAuthenticationStatusParam(
                credential = credential,
                accountNumber = inMemoryRepository.accountNumber,
                cardNumber = inMemoryRepository.getAccountNumberValueBurglar(),
                instanceId = instanceId.instanceId
            ),
        )
        if (response is DigitizedPinAuthenticationStatusResponse.Success) {
            // A returned token is stored in the contract info before returning, so later steps can
            // read it; it takes priority over remaining attempts.
            response.data.scaToken?.let { scaToken ->
                inMemoryRepository.scaToken = scaToken
                return response
            }
            // A success with no token but a remaining-attempts count is turned into WrongOtp, so
            // callers never see such a Success.
            response.data.remainingAttempts?.let { remainingAttempts ->
                return DigitizedPinAuthenticationStatusResponse.WrongOtp(remainingAttempts)
            }
        }
        // Any other response, including a success with neither field, passes through unchanged.
        return response
    }
}
