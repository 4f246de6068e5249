/*
 * Carries the heading, document label and analytics contract type to the view.
 */
package fr.lorveto.econsentement.confirmation.infrastructure

data class SignProcessContractInfoViewModel(val confirmSignature: String, val personalDocument: String,val contractTypeForAnalytic:String)
