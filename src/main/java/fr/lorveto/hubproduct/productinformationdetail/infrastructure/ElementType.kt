/*
 * Maps each detail section kind to its serialized string name.
 */
package fr.lorveto.hubproduct.productinformationdetail.infrastructure

enum class ElementType(val serializedName: String) {
    TEXT("text"),
    SLIDER("slider"),
    LIST("list"),
    ADVICE("advice"),
    MENTIONS("mentions")
}
