/*
 * Kinds of illustrative item, each choosing its own resource set.
 */
package fr.lorveto.designsystem.components.illustrativeitem

enum class IllustrativeItemType {
    ICON,
    PICTO,
    CARD,
    OTHER,
}
