/*
 * Describes one input field of an external bank form: validation regex, optionality, key and type.
 */
package fr.lorveto.aggregation.entity

data class ExternalBankField(val onlyNumbers: Boolean, val label: String, val regex: String?, val isOptional: Boolean, val key: String,
                             val type: String?) {

    /**
     * True only when type equals "date" ignoring case; a null type gives false.
     */
    val isDate: Boolean
        get() = "date".equals(type, ignoreCase = true)

    companion object {}
}
