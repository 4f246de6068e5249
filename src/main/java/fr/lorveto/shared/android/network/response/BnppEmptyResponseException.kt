/*
 * Signals a service response with no content, as a service error whose codes and message never
 * vary.
 */
package fr.lorveto.shared.android.network.response

class BnppEmptyResponseException(serviceName: String) :
    BnppServiceException(serviceName, EMPTY_CONTENT_CODE, EMPTY_STRING_CODE, "Response has no content.") {
    companion object {
        private const val EMPTY_CONTENT_CODE = -666
        private const val EMPTY_STRING_CODE = ""
    }
}
