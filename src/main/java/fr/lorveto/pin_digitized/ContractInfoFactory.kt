/*
 * Returns a new, empty ContractInfo whose fields must be assigned before being read.
 */
package fr.lorveto.pin_digitized

class ContractInfoFactory {
    fun createContractInfo(): ContractInfo = ContractInfo()
}
