/*
 * Picks which email purpose the detail router resolves a name for.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.presentation

enum class MarketingEmailType {
    PARTNER_EMAIL,
    BNPP_EMAIL
}
