/*
 * Inputs for a refusal-reason fetch: validity date, contract id and channel code.
 */
package fr.lorveto.soscard.infrastructure.identificationprobleme

data class CardSOSReasonRefusalRequest(
    val validityDate: String,
    val idContract: String,
    val canalCode: String
)
