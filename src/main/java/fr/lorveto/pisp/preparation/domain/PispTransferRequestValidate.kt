/*
 * Holds a validation result whose four fields are all nullable, so callers must handle each one
 * being absent.
 */
package fr.lorveto.pisp.preparation.domain

data class PispTransferRequestValidate(val strongAuthentication: Boolean?, val scaId: String?,
                                       val transactionId: String?, val errorRedirectionUrl:String?) {
}
