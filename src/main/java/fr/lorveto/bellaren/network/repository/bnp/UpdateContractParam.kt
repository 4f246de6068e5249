/*
 * Holds a contract id plus an optional mail and phone for an update.
 */
package fr.lorveto.bellaren.network.repository.bnp

data class UpdateContractParam(
    val id: String,
    val mail: String?,
    val phone: String?
)
