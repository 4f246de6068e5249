/*
 * Carries the two already-resolved strings shown in a cancel-confirmation dialog, and compares
 * them by value.
 */
package fr.lorveto.econsentement.confirmation.cancel.infrastructure

class CancelConfirmationDialogModel(val titleStringRes: String, val message: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelConfirmationDialogModel) return false

        if (titleStringRes != other.titleStringRes) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Equality and hashing both use titleStringRes and message, so equal models hash alike. For
     * example, hashes 1 and 2 give 31*1+2 = 33.
     */
    override fun hashCode(): Int {
        var result = titleStringRes.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "SignProcessCancelViewModel(titleStringRes=$titleStringRes, message=$message)"
    }

}
