/*
 * Plain enum of field keys with no code strings or parser; Kotlin's valueOf throws on an unknown
 * name.
 */
package fr.lorveto.lifeinsurance.domain

/**
 * Represents an information field
 */
enum class InformationField {

    LABEL, TYPE, LAST_VALUATION_DATE, LAST_UNIT_VALUATION, CURRENT_PAYMENTS_AMOUNT, TOTAL_PAYMENTS_AMOUNT,
    TOTAL_REFUND_AMOUNT, START_DATE, END_DATE, MANAGEMENT_MODE, MANAGEMENT_MANDATE, ESTIMATE_PROFILE_FUND,
    BENEFICIARY_CLAUSE_TYPE, BENEFICIARY_CLAUSE_NAME, NAME, TITLE, LASTNAME, RETIREMENT_AGE

}
