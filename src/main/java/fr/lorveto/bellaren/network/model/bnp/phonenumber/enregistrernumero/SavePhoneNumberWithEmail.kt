/*
 * Holds the same save-number parameters as the card variant but without the card number, each
 * field nullable.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Extra JSON properties are ignored rather than making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SavePhoneNumberWithEmail(
    val numTel: String? = null,
    val indicatifPays: String? = null,
    val mode: String? = null,
    val idTransactionAF: String? = null,
    val adresseMail: String? = null
) : BnppSaveNumberParameter
