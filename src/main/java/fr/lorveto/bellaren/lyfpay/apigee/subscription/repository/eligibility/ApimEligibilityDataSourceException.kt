/*
 * Network error carrying the HTTP status and the parsed error body that EligibilityErrorMapper
 * classifies.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility

import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException

data class ApimEligibilityDataSourceException(
    val httpErrorCode: Int,
    val failure: JsonLyfPayApigeeEligibilityErrorData?
) : NetworkException("APIM ERROR")
