/*
 * Mutable holder for a beneficiary's names, address and phone number, each settable after
 * construction.
 */
package fr.lorveto.beneficiaries.configuration.repository

class BeneficiaryContact {

    var lastName: String = ""
    var firstName: String = ""
    var address: String = ""
    var phoneNumber: String = ""
}
