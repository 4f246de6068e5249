/*
 * Keeps the check session in memory. Each setter overwrites one nullable field, and each getter
 * returns that field or throws MissingSessionObjectException while it is still null, so each
 * getter must follow its setter. @JvmField makes the fields public, so they can also be assigned
 * directly, even back to null.
 */
package fr.lorveto.checkopposition.session

import fr.lorveto.checkopposition.domain.CheckRecord
import fr.lorveto.checkopposition.domain.OppositionRegistration

class SessionCheckStore : CheckSessionStore {

    @JvmField
    var checkVirgin: CheckRecord.VirginCheck? = null
    @JvmField
    var checkSigned: CheckRecord.SignedCheck? = null
    @JvmField
    var validateCheck: OppositionRegistration? = null

    override fun setCheckVirgin(checkVirgin: CheckRecord.VirginCheck) {
        this.checkVirgin = checkVirgin
    }

    override fun setCheckSigned(checkSigned: CheckRecord.SignedCheck) {
        this.checkSigned = checkSigned
    }

    /**
     * Throws instead of returning null, so a caller that skipped setCheckSigned gets an exception
     * it can catch as BnpNetworkException.
     */
    override fun getCheckSigned(): CheckRecord.SignedCheck {
        return checkSigned ?: throw MissingSessionObjectException("CheckSigned object has ne be stored in session")
    }

    override fun getValidateCheck(): OppositionRegistration {
        return validateCheck ?: throw MissingSessionObjectException("ValidateCheck object has ne be stored in session")
    }

    override fun setValidateCheck(validateCheck: OppositionRegistration) {
        this.validateCheck = validateCheck
    }

    override fun getCheckVirgin(): CheckRecord.VirginCheck {
        return checkVirgin ?: throw MissingSessionObjectException("CheckVirgin object has ne be stored in session")
    }
}
