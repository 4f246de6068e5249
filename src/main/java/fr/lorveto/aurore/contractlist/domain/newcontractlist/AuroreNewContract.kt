/*
 * Holds one contract from the new list, with its status and two label variants.
 */
package fr.lorveto.aurore.contractlist.domain.newcontractlist

data class AuroreNewContract(
        val rpsCode: String,
        val externalContractNumber: String,
        val internalContractNumber: String,
        val status: ContractStatus,
        val standardLabel: String,
        val customLabel: String)
