/*
 * Same fields as KeypassPhoneNumberAskAFParam plus idTransactionAF; mode also defaults to "03".
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero

data class KeypassPhoneNumberParams(
        val numTel: String,
        val indicatifPays: String,
        val idTransactionAF: String,
        val mode: String = "03"
)
