package fr.lorveto.core.shared.keypass.domain

/**
 * KeyPass data
 */
data class KeyPassData (
        /** GCM token */
        val gcmToken: String,
        /** Code client attached to the enrolment */
        val telematicId: String? = null,
        /** User name of keypass enrolled client */
        val userName: String? = null,
        /** User enrolled ? */
        val isUserEnrolled: Boolean = false,
        /** Easy reenrollment available for the user ? */
        val isEasyReenrollment: Boolean = false) {

    /**
     * Keeps the four-argument form callable, with easy re-enrollment false.
     */
    constructor(gcmToken: String, telematicId: String?, userName: String?, isUserEnrolled: Boolean) :
            this(gcmToken, telematicId, userName, isUserEnrolled, false)
}
