/*
 * Returns a new BeneficiaryValidationInfo on every call, so no instance is cached or shared.
 */
package fr.lorveto.beneficiaries.add

import fr.lorveto.beneficiaries.add.strongauthentication.repository.BeneficiaryValidationInfo

class StrongAuthenticationRepositoryProvider {
    fun createRepository() : BeneficiaryValidationInfo {
        return BeneficiaryValidationInfo()
    }
}
