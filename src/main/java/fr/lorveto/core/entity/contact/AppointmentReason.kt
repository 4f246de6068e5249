/*
 * Immutable reason entry with code, labels and sort order, every field defaulted.
 */
package fr.lorveto.core.entity.contact

data class AppointmentReason(
    val order: Int = DEFAULT_ORDER,
    val code: String = "",
    val lib: String = "",
    val transformedLib: String = ""
) {
    companion object {
        /**
         * Exposed as a static field for Java callers; -1 is the order when none is given.
         */
        @JvmStatic
        val DEFAULT_ORDER = -1
    }
}
