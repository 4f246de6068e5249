/*
 * Error subtype with the same three fields; as a data class it is never equal to a TechnicalError
 * with the same values.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.base

data class TimeoutError(override val code: String, override val label: String, override val serviceName: String)
    : SdkError(code, label, serviceName)
