/*
 * The two display modes a family can take; each FamilyAccountsViewModel holds one of them.
 */
package fr.lorveto.demat.shared.viewmodel

enum class FamilyViewMode {
    DEFAULT,
    RECAP
}
