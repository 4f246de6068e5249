package fr.lorveto.shared.android.network.datasource.apim

import fr.lorveto.shared.android.network.datasource.DataSource

/**
 * failure is null when the error body could not be parsed as JsonErrorData.
 */
data class ApimDataSourceException(
    val httpErrorCode: Int,
    val failure: JsonErrorData?
) : DataSource.DataSourceException("APIM ERROR")
