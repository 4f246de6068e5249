/*
 * create returns a new OperationAmounts on every call and needs no dependencies.
 */
package fr.lorveto.lifeinsurance

import fr.lorveto.lifeinsurance.repository.OperationAmounts

object DefaultRepositoryFactory {

    fun create(): OperationAmounts {

        return OperationAmounts()
    }

}
