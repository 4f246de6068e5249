/*
 * Carries the HTTP error code and the parsed APIM error body, which may be null.
 */
package fr.lorveto.shared.android.network.datasource.apim

import fr.lorveto.shared.android.network.datasource.DataSourceException

data class ApimDataSourceException(
    val httpErrorCode: Int,
    val failure: JsonErrorData?
) : DataSourceException("APIM ERROR")
