/*
 * Sends the digitized PIN authentication request for a contract and card, stores the result in the
 * shared ContractInfo, and resolves which authentication method comes next. authenticateStored
 * repeats the call using the contract id and masked PAN already held in ContractInfo.
 */
package fr.lorveto.pin_digitized.warning.authentication.domain

import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.pin_digitized.ContractInfo
import fr.lorveto.pin_digitized.warning.authentication.data.DigitizedPinAuthenticationParam
import fr.lorveto.pin_digitized.warning.authentication.data.DigitizedPinAuthenticationRepository
import fr.lorveto.user.repository.UserCredentialsRepository

class AuthenticationUseCase(
    private val authenticationRepository: DigitizedPinAuthenticationRepository,
    private val authenticationTypeChecker: AuthenticationTypeChecker,
    private val inMemoryRepository: ContractInfo,
    private val keypassRewriteStatusFacade: StatusChecker,
    private val instanceId: UserCredentialsRepository
){

    fun authenticateStored() : AuthenticationMethod? {
        return authenticate(inMemoryRepository.contractId, inMemoryRepository.maskedPan)
    }

    fun authenticate(contractId: String, maskedPan: String) : AuthenticationMethod? {
        // This one flag sets notify, which is true only when activation is not allowed, and also
        // drives method resolution.
        val isKeyPassActivated = keypassRewriteStatusFacade.isActivationAllowed()
        // Example: "N° ****1234" becomes "XXXX1234".
        val correctedPan = maskedPan.replace("*","X").removePrefix("N° ")

        val digitizedPinAuthenticationParam = DigitizedPinAuthenticationParam(
            notify = !isKeyPassActivated,
            contractId = contractId,
            maskedPan = correctedPan,
            deviceId = instanceId.deviceId
        )
        val response  = authenticationRepository.authenticate(digitizedPinAuthenticationParam)
        if(response != null){

            // ContractInfo is written only after a non-null response, so a failed call leaves the
            // stored reference, contract and PAN unchanged.
            inMemoryRepository.reference = response.scaId
            inMemoryRepository.contractId = contractId
            inMemoryRepository.maskedPan = correctedPan

            return authenticationTypeChecker.resolveAuthenticationType(isKeyPassActivated, response.providerAuthenticationId)
        }
        return null
    }
}
