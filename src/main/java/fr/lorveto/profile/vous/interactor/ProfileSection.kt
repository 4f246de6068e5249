/*
 * Lists the profile screen sections; the interactor shows REQUEST only when a feature flag is on.
 */
package fr.lorveto.profile.vous.interactor

enum class ProfileSection {
    PARAMETER,
    DOC,
    REQUEST,
    Sponsorship
}
