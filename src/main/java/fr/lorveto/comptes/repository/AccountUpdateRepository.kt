/*
 * Declares one blocking update that applies a ModifyAccountNameConfiguration and signals failure
 * by throwing BnpNetworkException.
 */
package fr.lorveto.comptes.repository

import fr.lorveto.comptes.entity.ModifyAccountNameConfiguration
import fr.lorveto.shared.network.exception.BnpNetworkException

interface AccountUpdateRepository {

    @Throws(BnpNetworkException::class)
    fun update(configuration: ModifyAccountNameConfiguration)

}
