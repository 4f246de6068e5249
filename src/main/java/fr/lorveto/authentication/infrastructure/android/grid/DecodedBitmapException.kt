/*
 * Error for a grid image that could not be decoded into a bitmap.
 */
package fr.lorveto.authentication.infrastructure.android.grid

import fr.lorveto.shared.network.exception.BnpNetworkException

data class DecodedBitmapException(override val message: String):BnpNetworkException()
