/*
 * Holds one virgin check, one signed check and one opposition registration during a check
 * opposition flow. Each getter is declared to throw BnpNetworkException, so callers must set a
 * value first or handle that exception.
 */
package fr.lorveto.checkopposition.session

import fr.lorveto.checkopposition.domain.CheckRecord
import fr.lorveto.checkopposition.domain.OppositionRegistration
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CheckSessionStore {

    fun setCheckVirgin(checkVirgin: CheckRecord.VirginCheck)

    fun setCheckSigned(checkSigned: CheckRecord.SignedCheck)

    @Throws(BnpNetworkException::class)
    fun getCheckSigned(): CheckRecord.SignedCheck

    @Throws(BnpNetworkException::class)
    fun getValidateCheck(): OppositionRegistration

    fun setValidateCheck(validateCheck: OppositionRegistration)

    @Throws(BnpNetworkException::class)
    fun getCheckVirgin(): CheckRecord.VirginCheck
}
