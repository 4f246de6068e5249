/*
 * Step states decoded from integer status codes by fromValue; CLOSED has no code of its own and
 * catches every unmatched value.
 */
package fr.valtalia.gedeo.detailed.personalLoan.infrastructure

enum class StepStatus {
    NOT_STARTED,
    IN_PROGRESS,
    DONE,
    ABANDONED,
    CLOSED;

    companion object {
        private const val NOT_STARTED_VALUE = 0
        private const val IN_PROGRESS_VALUE = 1
        private const val DONE_VALUE = 2
        private const val ABANDONED_VALUE = 3

        /**
         * Codes 0 to 3 map one to one; any other value, such as -1 or 5, yields CLOSED.
         */
        fun fromValue(statusStep: Int) = when (statusStep) {
            NOT_STARTED_VALUE -> NOT_STARTED
            IN_PROGRESS_VALUE -> IN_PROGRESS
            DONE_VALUE -> DONE
            ABANDONED_VALUE -> ABANDONED
            else -> CLOSED
        }
    }
}
