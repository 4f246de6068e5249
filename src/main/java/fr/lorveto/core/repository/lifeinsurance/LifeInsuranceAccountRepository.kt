/*
 * Declares lookup of an Advance from a cryptedIban string, declared to throw
 * LifeInsuranceException.
 */
package fr.lorveto.core.repository.lifeinsurance

import fr.lorveto.core.entity.lifeinsurance.Advance

interface LifeInsuranceAccountRepository {

    @Throws(LifeInsuranceException::class)
    fun getAccount(cryptedIban: String) : Advance

}
