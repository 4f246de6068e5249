/*
 * Contract for storing and reading RewriteData; both saving and reading the data getter may throw
 * BnpNetworkException.
 */
package fr.lorveto.keypass.rewrite.repository.data

import fr.lorveto.keypass.rewrite.domain.RewriteData
import fr.lorveto.shared.network.exception.BnpNetworkException

interface KeypassRewriteDataStore {
    @Throws(BnpNetworkException::class)
    fun save(rewriteData: RewriteData)

    @get:Throws(BnpNetworkException::class)
    val data : RewriteData
}
