/*
 * Implements BnppSaveNumberParameter; each field is nullable and defaults to null, so callers may
 * omit any of them.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class SaveNumberParameter (
    val numTel: String? = null,
    val indicatifPays: String? = null,
    val mode: String? = null
) : BnppSaveNumberParameter
