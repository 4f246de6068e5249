/*
 * Error subtype holding only code, label and service name; equality compares all three.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.base

data class TechnicalError(override val code: String, override val label: String, override val serviceName: String)
    : SdkError(code, label, serviceName)
