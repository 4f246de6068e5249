/*
 * Holds optional parameters for saving a phone number along with a card number and an email
 * address.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON fields are skipped when reading, and every field defaults to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SavePhoneNumberWithCInputCreditCardCode(
    val numTel: String? = null,
    val indicatifPays: String? = null,
    val mode: String? = null,
    val idTransactionAF: String? = null,
    val numCarte: String? = null,
    val adresseMail: String? = null
) : BnppSaveNumberParameter
