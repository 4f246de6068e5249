/*
 * Pairs each kind of conditions element with its serialized string name.
 */
package fr.lorveto.mobileo.conditions.infrastructure

internal enum class ConditionElementType(val serializedName: String) {

    TEXT("text"),
    SLIDER("slider"),
    LIST("list")

}
