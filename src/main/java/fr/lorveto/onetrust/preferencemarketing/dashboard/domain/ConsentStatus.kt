/*
 * Lists the three consent states a marketing purpose can hold.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.domain

enum class ConsentStatus {
    ACTIVE,
    NO_CONSENT,
    NOT_GIVEN
}
