/*
 * Factory whose createRepository returns a new BeneficiaryContact on every call.
 */
package fr.lorveto.beneficiaries.configuration

import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact

class BeneficiaryConfigurationRepositoryFactory {
    fun createRepository(): BeneficiaryContact {
        return BeneficiaryContact()
    }
}
