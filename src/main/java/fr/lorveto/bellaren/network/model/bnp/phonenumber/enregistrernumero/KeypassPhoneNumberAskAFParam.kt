/*
 * Phone number and country prefix parameters; mode is "03" unless given.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero

data class KeypassPhoneNumberAskAFParam(
        val numTel: String,
        val indicatifPays: String,
        val mode: String = "03")
