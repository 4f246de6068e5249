/*
 * Describes one input field of a bank credentials form by its input type, label, key and optional
 * hint, as a sealed hierarchy with two data-class variants. Both variants override the open
 * properties and pass the same values to the base constructor, so a base reference and the
 * override always read the same value. Only InternalAccountDisplayModel adds a lenght value.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.displaymodel

sealed class FieldDisplayModel(
        open val inputType: Int,
        open val label: String,
        open val key: String,
        open val hint: String?
) {

    data class InternalAccountDisplayModel(
            override val inputType: Int,
            override val label: String,
            override val key: String,
            override val hint: String?,
            val lenght: Int
    ) : FieldDisplayModel(inputType, label, key, hint)

    data class ExternalAccountDisplayModel(
            override val inputType: Int,
            override val label: String,
            override val key: String,
            override val hint: String?
    ) : FieldDisplayModel(inputType, label, key, hint)

}
