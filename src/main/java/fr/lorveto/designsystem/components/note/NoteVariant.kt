package fr.lorveto.designsystem.components.note

/**
 * Color variant of a note.
 */
enum class NoteVariant {
    /**
     * Each variant has a matching function in NoteResources.
     */
    DEFAULT,
    ALTERNATIVE,
    REVERSE;
}
