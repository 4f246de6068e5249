/*
 * Error subtype whose non-null code, label and service name are all passed on to SdkError
 * unchanged.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.base

data class VersionDeclarationError(
    override val code: String,
    override val label: String,
    override val serviceName: String
) : SdkError(code, label, serviceName)
