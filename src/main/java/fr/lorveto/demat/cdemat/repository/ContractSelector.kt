/*
 * Answers queries over allContracts, which as a lateinit property must be assigned before either
 * call. It filters child contracts whose format is NUMERIC and checks whether the first MAIN
 * contract is NUMERIC.
 */
package fr.lorveto.demat.cdemat.repository

import fr.lorveto.demat.cdemat.domain.CdematContract
import fr.lorveto.demat.cdemat.domain.RelationshipType

class ContractSelector {
    lateinit var allContracts: List<CdematContract>

    fun filterNumericChildContracts() = allContracts.filter {
        it.relationshipType == RelationshipType.CHILD && it.format == "NUMERIC"
    }

    fun isMainContractNumeric(): Boolean {
        val mainContract = allContracts.firstOrNull { it.relationshipType == RelationshipType.MAIN }
        // Returns false when there is no MAIN contract, since null never equals NUMERIC.
        return mainContract?.format == "NUMERIC"
    }

    companion object
}
