/*
 * Error subtype whose label is non-null here, although the base type allows a null label.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.base

data class TransactionAlreadyValidatedError(
    override val code: String,
    override val label: String,
    override val serviceName: String
) : SdkError(code, label, serviceName)
