/*
 * Holds mutable state shared across the modification flow; the interactor reads and replaces
 * modification, and the lateinit ids throw if read before they are assigned.
 */
package fr.lorveto.beneficiaries.modification.repository

import fr.lorveto.beneficiaries.modification.domain.BeneficiaryModificationInformation

class BeneficiaryModificationInMemoryStore {

    var modification: SelectedField? = null
    lateinit var idBeneficiary: String
    lateinit var transactionId: String
    var beneficiaries: MutableList<BeneficiaryModificationInformation> = ArrayList()
    var searchResults: MutableList<BeneficiaryModificationInformation> = ArrayList()
    var launchSource: BeneficiaryModificationLaunchSource =
        BeneficiaryModificationLaunchSource.Default
}
