/*
 * Sorts purposes into the four groups a read item belongs to.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.domain

enum class PurposeGroup {
    COMMERCIAL,
    PARTNER,
    CUSTOM,
    OTHER
}
