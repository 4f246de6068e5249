/*
 * Lists confirmation keys, each with its key string in rawValue.
 */
package fr.lorveto.flagship

enum class ConfirmationKey(val rawValue: String) {
    PERSONAL_LOAN_CONFIRMATION("PretPersoConfirmation")
}
