/*
 * Source of overdraft information details, which may fail with a NetworkException.
 */
package fr.lorveto.comptes.overdraft.repository

import fr.lorveto.comptes.entity.MoreInfoContent
import fr.lorveto.shared.network.exception.NetworkException

interface OverdraftInformationRepository {

    @Throws(NetworkException::class)
    fun load(): List<MoreInfoContent>
}
