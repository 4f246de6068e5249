/*
 * Phone-number states that the phone and keypass display models can carry.
 */
package fr.lorveto.parameters.presentation

enum class PhoneNumberStatus {
    REQUIRED_ACTION,
    TO_UPDATE,
    UPDATED,
    INACTIVE
}
