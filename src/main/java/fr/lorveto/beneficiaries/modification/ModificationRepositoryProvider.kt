/*
 * Each call returns a new BeneficiaryModificationInMemoryStore instance.
 */
package fr.lorveto.beneficiaries.modification

import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationInMemoryStore

class ModificationRepositoryProvider {
    fun createModificationRepository() = BeneficiaryModificationInMemoryStore()
}
