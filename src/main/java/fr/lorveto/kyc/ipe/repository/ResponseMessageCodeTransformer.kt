/*
 * Converts a raw response message code string into the ResponseMessageCode enum, holding no state.
 */
package fr.lorveto.kyc.ipe.repository

class ResponseMessageCodeTransformer {
    /**
     * Matching is exact and case-sensitive against each constant's own name. Null, a lowercase
     * variant such as "read_only", or an unlisted code returns UNKNOWN.
     */
    fun toResponseMessageCode(responseMessageCode: String?): ResponseMessageCode = when (responseMessageCode) {
        "TECHNICAL_ERROR" -> ResponseMessageCode.TECHNICAL_ERROR
        "CUSTOMER_ALREADY_REMEDIATED" -> ResponseMessageCode.CUSTOMER_ALREADY_REMEDIATED
        "LIMITEUR_REACHED" -> ResponseMessageCode.LIMITEUR_REACHED
        "CUSTOMER_HAS_DOCUMENT_BEING_PROCESSED" -> ResponseMessageCode.CUSTOMER_HAS_DOCUMENT_BEING_PROCESSED
        "COLLECT_EXHAUSTED" -> ResponseMessageCode.COLLECT_EXHAUSTED
        "UNAUTHORIZED_PARTICULARITY" -> ResponseMessageCode.UNAUTHORIZED_PARTICULARITY
        "READ_ONLY" -> ResponseMessageCode.READ_ONLY
        "CUSTOMER_ALREADY_UPDATED" -> ResponseMessageCode.CUSTOMER_ALREADY_UPDATED
        else -> ResponseMessageCode.UNKNOWN
    }
}
