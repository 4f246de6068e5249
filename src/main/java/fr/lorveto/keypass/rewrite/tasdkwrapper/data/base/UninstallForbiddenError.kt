/*
 * Error subtype; as a data class, its equals and hashCode come from its three fields.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.base

data class UninstallForbiddenError(override val code: String, override val label: String, override val serviceName: String)
    : SdkError(code, label, serviceName)
