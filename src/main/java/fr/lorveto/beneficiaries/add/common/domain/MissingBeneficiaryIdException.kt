/*
 * Network exception raised when the server returned neither a beneficiary id nor an error list.
 * DEFAULT is one shared instance.
 */
package fr.lorveto.beneficiaries.add.common.domain

import fr.lorveto.shared.network.exception.BnpNetworkException

class MissingBeneficiaryIdException : BnpNetworkException("Could not add beneficiary: server responded beneficiaryId=null AND listError=null (╯°□°）╯︵ ┻━┻") {
    companion object {
        /**
         * JvmField exposes DEFAULT to Java as a plain static field.
         */
        @JvmField
        val DEFAULT = MissingBeneficiaryIdException()
    }
}
