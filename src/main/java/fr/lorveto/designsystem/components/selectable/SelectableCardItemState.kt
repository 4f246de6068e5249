/*
 * State of a card item; items use DEFAULT unless their data sets ERROR or WARNING.
 */
package fr.lorveto.designsystem.components.selectable

enum class SelectableCardItemState {
    DEFAULT,
    ERROR,
    WARNING
}
