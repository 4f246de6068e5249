/*
 * Holds an offline token string in two versions; only OfflineTokenV2 adds an expiration date.
 */
package fr.lorveto.shared.entity.user

import org.threeten.bp.LocalDate

sealed class OfflineToken {

    abstract val token: String

    data class OfflineTokenV1(override val token: String) : OfflineToken()

    data class OfflineTokenV2(override val token: String, val expiration: LocalDate) : OfflineToken()
}
