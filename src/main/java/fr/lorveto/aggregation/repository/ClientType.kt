/*
 * Maps a raw client type code to PRO_EI only when it equals PRO_EI_VALUE; every other string gives
 * OTHER, so fromValue never throws.
 */
package fr.lorveto.aggregation.repository

enum class ClientType {
    PRO_EI, OTHER;

    companion object {
        fun fromValue(value: String): ClientType = when (value) {
            PRO_EI_VALUE -> PRO_EI
            else -> OTHER
        }

        private const val PRO_EI_VALUE = "00003"
    }
}
