package fr.lorveto.fiabilisationemail.common.inmemory

import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailActivationStatus
import fr.lorveto.fiabilisationemail.common.getuseremail.domain.EmailActivationState

/**
 * Holds email edit state in memory; empty strings mean no value has been set yet.
 */
class InMemoryEmailData {
    /**
     * Must be set before it is read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var signCode: EmailActivationStatus

    /**
     * Email data in the database
     */
    var previousEmail = ""

    /**
     * Email data changed by the user
     */
    var email = ""

    /**
     * Type of change
     */
    var changeType = ChangeType.CREATION

    /**
     * Starts as UNKNOWN until a response sets it.
     */
    var solicitationStatus = EmailActivationState.UNKNOWN

    /**
     * Type of change currently in db
     */
    var lastChangeType = ChangeType.CREATION

    /**
     * Signature code returned after email edition / creation
     */
    var signature = ""

    /**
     * Comment returned after email edition / creation
     */
    var comment = ""

    /**
     * Status returned after email edition / creation
     */
    var previousStatus = EmailActivationState.UNKNOWN

    enum class ChangeType {
        CREATION, MODIFICATION
    }
}
