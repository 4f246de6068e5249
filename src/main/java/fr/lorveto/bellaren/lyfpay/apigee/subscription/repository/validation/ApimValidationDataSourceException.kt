/*
 * Network exception carrying the HTTP status and the parsed error body, when one was read, from a
 * failed validation call.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation

import fr.lorveto.shared.android.network.datasource.DataSource

data class ApimValidationDataSourceException(
    val httpErrorCode: Int,
    val failure: ApimValidationDataSourceErrorData?
) : DataSource.NetworkException("APIM ERROR")
