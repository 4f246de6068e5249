/*
 * Receives a ContractFragment from its onAttach, before the fragment's base attach runs.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.contract

interface ContractCallback {
    fun onContractFragment(fragment: ContractFragment)
}
