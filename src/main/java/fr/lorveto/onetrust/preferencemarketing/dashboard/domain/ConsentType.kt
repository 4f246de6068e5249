/*
 * Enumerates the consent kinds a purpose read item can carry.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.domain

enum class ConsentType {
    EMAIL,
    SMS,
    COURRIER,
    TELEPHONE,
    /**
     * Each partner value mirrors one of the four direct channels above.
     */
    PARTNER_EMAIL,
    PARTNER_SMS,
    PARTNER_COURRIER,
    PARTNER_TELEPHONE,
    CUSTOM,
    CARBON_FOOTPRINT,
    PAPERNEST,
    PAPERNEST_TRAITEMENT,
    CATEGORISATION_OFFERS,
    INSURELY_INSURANCE_COMPARATOR,
    OTHER,
    INSURELY_CGU,
    INSURELY_LSB
}
