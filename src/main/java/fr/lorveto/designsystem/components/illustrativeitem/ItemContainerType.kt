/*
 * Whether an icon item gets a bordered container, and which one.
 */
package fr.lorveto.designsystem.components.illustrativeitem

enum class ItemContainerType {
    CONTAINER_DEFAULT, CONTAINER_ALTERNATIVE, NO_CONTAINER
}
