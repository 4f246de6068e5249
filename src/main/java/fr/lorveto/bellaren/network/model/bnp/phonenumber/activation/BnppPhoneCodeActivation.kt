/*
 * Holds one activation code string as a plain immutable data class.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.activation

data class BnppPhoneCodeActivation (val codeActivation: String)
