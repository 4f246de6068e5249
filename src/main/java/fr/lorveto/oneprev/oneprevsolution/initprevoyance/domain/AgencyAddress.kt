package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

/**
 * The client's agency address as the prevoyance journey reads it: up to five address lines, the
 * postal code, the city and two phone numbers, each possibly absent.
 */
data class AgencyAddress(
    val addressCity: String?,
    val addressLine1: String?,
    val addressLine2: String?,
    val addressLine3: String?,
    val addressLine4: String?,
    val addressLine5: String?,
    val postalCode: String?,
    val phoneNumber1: String?,
    val phoneNumber2: String?
)
