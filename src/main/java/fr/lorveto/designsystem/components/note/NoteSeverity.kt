/*
 * Three severity levels that choose which colour set NoteResources returns.
 */
package fr.lorveto.designsystem.components.note

enum class NoteSeverity {
    INFORMATION,
    WARNING,
    ERROR;
}
