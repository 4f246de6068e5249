/*
 * Display data for one family: its accounts, code, selection flag, display mode and checkbox
 * visibility.
 */
package fr.lorveto.demat.shared.viewmodel

data class FamilyAccountsViewModel(
    val familyName: String,
    val accounts: List<AccountViewModel>,
    val mode: FamilyViewMode,
    val familyCode: String,
    val isSelected: Boolean,
    val isCheckBoxVisible: Boolean,
)
