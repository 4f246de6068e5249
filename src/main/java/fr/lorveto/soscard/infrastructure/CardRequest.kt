/*
 * Mutable holder for a card operation request, filled step by step through its update and set
 * methods because every property setter is private. All fields start null, so readers must allow
 * for a request that is only partly filled. One stored RefusalReason feeds both conversion
 * methods.
 */
package fr.lorveto.soscard.infrastructure

class CardRequest {
    var reasonCode: String? = null
        private set
    var type: OperationType? = null
        private set
    var authorizationDetails: AuthorizationDetails? = null
        private set

    /**
     * Kept private and read only through toExpiredReason and toOpposedReason.
     */
    private var refusalReason: RefusalReason? = null

    var country: String? = null
        private set
    var sendingAddress: String? = null
        private set

    /**
     * Returns null until updateRefusalReason has been called; otherwise copies renewalInProgress,
     * sendingDate and sendingAddress.
     */
    fun toExpiredReason(): ExpiredReason? {
        return refusalReason?.let {
            ExpiredReason(
                    renewalInProgress = it.renewalInProgress,
                    sendingDate = it.sendingDate,
                    sendingAddress = it.sendingAddress)
        }
    }

    /**
     * Same null rule as toExpiredReason; sendingAddress is copied into both results.
     */
    fun toOpposedReason(): OpposedReason? {
        return refusalReason?.let {
            OpposedReason(
                    sendingAddress = it.sendingAddress,
                    isSentOpposedCard = it.isSentOpposedCard,
                    dateOpposition = it.dateOpposition)
        }
    }

    /**
     * The arguments come in a different order from the AuthorizationDetails constructor, and
     * dateFinValidite fills its dateValidite field.
     */
    fun setAuthorizationDetails(dateFinValidite: String,
                                idContrat: String, cardId: String) {
        authorizationDetails = AuthorizationDetails(cardId, dateFinValidite, idContrat)
    }

    fun updateType(type: OperationType) {
        this.type = type
    }

    fun updateCountry(country: String) {
        this.country = country
    }

    fun updateReasonCode(reasonCode: String) {
        this.reasonCode = reasonCode
    }

    fun updateRefusalReason(refusalReason: RefusalReason) {
        this.refusalReason = refusalReason
    }

    fun updateSendingAddress(sendingAddress: String) {
        this.sendingAddress = sendingAddress
    }
}
