/*
 * Values for WidgetConfiguration.widgetType; inserting a constant shifts the ordinals of all later
 * ones.
 */
package fr.lorveto.core.entity.dashboard

/**
 *Enum to identify all widget types.
 */
enum class WidgetType {
    EMPTY,
    MAIN_ACCOUNT,
    SYNTHESIS,
    INCOMING,
    EXPENSE,
    MAG_PRO,
    DYNACAAP,
    CONSEIL_BPF,
    CLUB_PRO,
    STRATEGY_BPF,
    EXPERTS_BPF,
    WEALTH_BPF,
    SUBSCRIPTION_BPF,
    CONTACT_BPF,
    CONTACT_EPRIVATE,
    CARD,
    ACCOUNT,
    /**
     * These are distinct from INCOMING and EXPENSE, so `when` branches must list both.
     */
    INCOMING_NEW_PFM,
    EXPENSE_NEW_PFM,
    CASHBACK,
    CARBON_FOOTPRINT

}
