/*
 * Lists profile statuses whose values match their names, as TaProfileModel compares them.
 */
package fr.lorveto.keypass.rewrite.domain.model

enum class TaProfileStatus(val value: String) {
    ENROLLMENT_WAITING("ENROLLMENT_WAITING"),
    WAITING_CA("WAITING_CA"),
    ACTIVATED("ACTIVATED"),
    LOCKED("LOCKED"),
    TIMEOUT("TIMEOUT"),
    REVOKED("REVOKED"),
    ERROR("ERROR");

    companion object {
        /**
         * Cached once, so each call shares this array rather than copying values().
         */
        private val TA_PROFILE_STATUSES = values()

        fun getStatuses(): Array<TaProfileStatus> = TA_PROFILE_STATUSES
    }
}
