/*
 * Late-initialised contract fields; reading one before it is set throws, so hasContractId and
 * hasReference guard access.
 */
package fr.lorveto.pin_digitized

class ContractInfo {
    lateinit var contractId: String
    lateinit var reference: String
    lateinit var scaToken: String
    lateinit var maskedPan: String

    fun hasContractId() = this::contractId.isInitialized
    fun hasReference() = this::reference.isInitialized
}
