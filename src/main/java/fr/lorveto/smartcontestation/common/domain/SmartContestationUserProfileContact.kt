/*
 * Mutable holder of a user's contact options, each null until assigned.
 */
package fr.lorveto.smartcontestation.common.domain

data class SmartContestationUserProfileContact(
    var defaultEmail: ContactMethod.EmailContact? = null,
    var defaultPhoneNumber: ContactMethod.PhoneNumberContact? = null,
    var preferredContact: ContactMethod? = null
)
