/*
 * Names the action each help-emergency entry triggers. FEATURE_DISABLED stands in for an entry
 * whose feature flag is off.
 */
package fr.lorveto.android.common.emergency.helpemergency.infrastructure

enum class HelpEmergencyAction {
    SOS_CARD,
    CANCEL_DEBIT,
    INSURANCE_HELP,
    FIND_AGENCY,
    CANCEL_CHECK,
    CANCEL_CARD_TRANSACTION,
    DIGITAL_ASSISTANCE,
    END_CONTRACT,
    ASSURANCE_AND_ASSISTANCE_TRAVEL,
    FEATURE_DISABLED
}
