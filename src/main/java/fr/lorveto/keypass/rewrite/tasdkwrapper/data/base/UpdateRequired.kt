/*
 * Error subtype that adds forceUpdate; as a constructor field, it also counts in equality and
 * copy.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.base

data class UpdateRequired(override val code: String, override val label: String, override val serviceName: String,
                          val forceUpdate: Boolean
) : SdkError(code, label, serviceName)
