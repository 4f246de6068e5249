/*
 * Models the three outcomes of a registration: Success with the parsed register, FailureWithError
 * holding any return code other than "0", and Empty when nothing usable came back.
 */
package fr.lorveto.transfer.confirmation.permanent.repository.registervpe

import fr.lorveto.transfer.confirmation.permanent.domain.PermanentTransferRegister

sealed class PermanentTransferRegisterResult {
    
    data class Success(val register: PermanentTransferRegister) : PermanentTransferRegisterResult()
    
    data class FailureWithError(val errorCode: String) : PermanentTransferRegisterResult()
    
    object Empty : PermanentTransferRegisterResult()
}
