/*
 * Holds one user's identity, session and display state as an immutable record. Civility, first
 * name and last name are all derived from the display name. Feature switches are read from the
 * flags map.
 */
package fr.lorveto.shared.entity.user

import fr.lorveto.shared.entity.fingerprint.FingerprintAuthentication
import fr.lorveto.shared.entity.nosecure.BankSpace
import fr.lorveto.shared.entity.offline.OfflineAccountInfos
import java.io.File
import java.util.Locale

data class User(
    val identifier: String,
    val authentName: String,
    val lastVisit: org.threeten.bp.LocalDateTime?,
    val segment: ProfileType,
    val flags: Map<String, Boolean> = emptyMap(),
    val customName: String? = null,
    val offlineTokenConfiguration: OfflineTokenConfiguration = OfflineTokenConfiguration(),
    val isGuest: Boolean = false,
    val isRepresentative: Boolean = false,
    val isDemo: Boolean = false,
    val connectionCount: Int = 1,
    val knowYourCustomerIndicator: Boolean = false,
    val avatar: File? = null,
    val avatarPlaceholder: DefaultProfile? = DefaultProfile.DEFAULT_MAN,
    val unencryptedIdentifier: String? = null,
    val lastLoginDate: org.threeten.bp.LocalDateTime? = null,
    val iKpiPhysical: String? = null,
    val userType: BankSpace = BankSpace.MES_COMPTES,
    val idSeconde: String? = null,
    val lastBalanceInfo: OfflineAccountInfos? = null,
    val fingerprintAuthentication: FingerprintAuthentication? = null,
    val isUnderage: Boolean = false,
    val userIdFromBot: String? = null
) {

    /**
     * A count of zero or below also counts as a first connection.
     */
    val isFirstConnection: Boolean
        get() = connectionCount <= 1

    /**
     * Keys off the first word of the lowercased display name. "M. Dupont" gives "m.", which maps
     * to MISTER. A one-word name has no first name, so it maps to OTHER.
     */
    val civility: Civility
        get() = when (firstName) {
            "m." -> Civility.MISTER
            "mme." -> Civility.LADY
            "mlle." -> Civility.MISS
            else -> Civility.OTHER
        }

    /**
     * A blank custom name is ignored, so the authentication name is used instead.
     */
    val displayName: String
        get() = if (customName.isNullOrBlank()) authentName else customName

    /**
     * Splits on whitespace into at most two parts. "Jean Paul Martin" gives "jean", while a
     * one-word name gives null.
     */
    val firstName: String?
        get() = displayName.lowercase(Locale.ROOT).split("\\s+".toRegex(), limit = 2).let { if (it.size == 2) it[0] else null }

    /**
     * The remainder after the first word, so "Jean Paul Martin" gives "paul martin". A one-word
     * name puts that whole word here.
     */
    val lastName: String?
        get() = displayName.lowercase(Locale.ROOT).split("\\s+".toRegex(), limit = 2).let { if (it.size == 2) it[1] else it[0] }

    val isRegularUser: Boolean
        get() = !isGuest && !isDemo

    /**
     * An absent key reads as false.
     */
    fun hasFlag(Flag: String): Boolean = flags[Flag] ?: false

    /**
     * Indicates whether the user should see the Scan onboarding card.
     *
     * Defaults to true when the flag is not set.
     */
    val shouldShowOnboardingCheckScan: Boolean
        get() = flags["shouldShowOnboardingCheckScan"] ?: true

    companion object
}
