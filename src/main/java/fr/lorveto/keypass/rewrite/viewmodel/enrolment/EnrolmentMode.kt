/*
 * SMS or voice channel passed to the activation view model's activate.
 */
package fr.lorveto.keypass.rewrite.viewmodel.enrolment

enum class EnrolmentMode {
    MODE_SMS, MODE_VOCAL
}
