/*
 * The outcome of a grid fetch: either the grid stream or the network exception that stopped it.
 */
package fr.lorveto.authentication.rpim.repository.grid

import fr.lorveto.shared.network.exception.BnpNetworkException
import java.io.InputStream

sealed class GridResult {

    data class Success(val inputStream: InputStream): GridResult()

    data class Failure(val exception: BnpNetworkException): GridResult()

}
