/*
 * Reads the first Location header of a response and throws DataSourceException when there is none.
 */
package fr.lorveto.shared.android.network.datasource

import okhttp3.Response

@get:Throws(DataSourceException::class)
val Response.locationHeader: String
    get() = headers("Location").firstOrNull()
        ?: throw DataSourceException("No redirection header found")
