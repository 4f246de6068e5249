/*
 * Wraps a transfer request identifier in a Serializable request whose equality, hash and text form
 * all depend only on that identifier.
 */
package fr.lorveto.pisp.account.repository.account

import java.io.Serializable

/**
 * Request object
 */
class TransferRequestAccountRequest(
    val transferRequestId: String
) : Serializable {

    /**
     * Two requests are equal when their identifiers match, even if they are different instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferRequestAccountRequest) return false

        if (transferRequestId != other.transferRequestId) return false

        return true
    }

    /**
     * Hashing only the identifier keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return transferRequestId.hashCode()
    }

    /**
     * For identifier 42, this returns JsonPispTransferRequestAccountRequest(transferRequestId=42).
     */
    override fun toString(): String {
        return "JsonPispTransferRequestAccountRequest(" +
                "transferRequestId=$transferRequestId" +
                ")"
    }
}
