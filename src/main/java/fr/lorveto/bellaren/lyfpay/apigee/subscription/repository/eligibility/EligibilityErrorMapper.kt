/*
 * Turns an ApimEligibilityDataSourceException into one EligibilityFailure by checking the HTTP
 * status and the error body's code.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility

class EligibilityErrorMapper {

    fun mapException(apimDataSourceException: ApimEligibilityDataSourceException): EligibilityFailure {
        return when {
            // The branches are tried in order, so the specific 403 codes must come before the
            // generic 403/400 branch. For example, a 403 with code "SM.ANR.999" becomes
            // InvalidRequestFailure. A 500, or a 403 with a null body, follows the same rules: the
            // 500 gives UnknownFailure and the 403 gives InvalidRequestFailure.
            apimDataSourceException.httpErrorCode == 403
                && apimDataSourceException.failure?.code == "SM.GMA.104" ->
                EligibilityFailure.ForbiddenFailure
            // The user can retry the request
            apimDataSourceException.httpErrorCode == 403
                && apimDataSourceException.failure?.code in listOf("SM.ANR.106", "SM.ANR.107") ->
                EligibilityFailure.RetryableFailure
            // The user profile is locked
            apimDataSourceException.httpErrorCode == 403
                && apimDataSourceException.failure?.code == "SM.PRS.108" ->
                EligibilityFailure.ProfileLockedFailure
            // Our request to the server is invalid
            apimDataSourceException.httpErrorCode == 403 || apimDataSourceException.httpErrorCode == 400 ->
                EligibilityFailure.InvalidRequestFailure
            else -> EligibilityFailure.UnknownFailure
        }
    }

    companion object {}
}
