/*
 * Row kinds whose ordinals serve as the group adapter's view-type numbers.
 */
package fr.lorveto.edoc.view

enum class ItemViewType {
    HEADER,
    DOCUMENT_GROUP,
    FOOTER
}
