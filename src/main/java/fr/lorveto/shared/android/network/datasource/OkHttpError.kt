package fr.lorveto.shared.android.network.datasource

import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException

import java.io.InputStream

/**
 * Defines a basic standard network error
 */
@Suppress("unused")
data class OkHttpError(
    val httpErrorCode: Int,
    val responseBodyInputStream: InputStream?,
    override val message: String
) : NetworkException(
    message
)
