/*
 * Lists four checkbook note kinds, two ending in 30 and two in 60.
 */
package fr.lorveto.core.entity.checkbooks.history

enum class CheckbookNoteType {
    WALLET_NOTES_30,
    NORMAL_NOTES_30,
    STUB_NOTES_60,
    NORMAL_NOTES_60
}
