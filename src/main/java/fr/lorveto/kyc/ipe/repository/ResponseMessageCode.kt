/*
 * Server message codes known to the app, plus UNKNOWN for any string the transformer does not
 * recognise.
 */
package fr.lorveto.kyc.ipe.repository

enum class ResponseMessageCode {
    TECHNICAL_ERROR,
    UNAUTHORIZED_PARTICULARITY,
    CUSTOMER_ALREADY_REMEDIATED,
    COLLECT_EXHAUSTED,
    CUSTOMER_HAS_DOCUMENT_BEING_PROCESSED,
    READ_ONLY,
    CUSTOMER_ALREADY_UPDATED,
    LIMITEUR_REACHED,
    UNKNOWN
}
