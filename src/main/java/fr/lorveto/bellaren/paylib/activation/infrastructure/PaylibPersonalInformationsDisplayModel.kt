/*
 * Display-ready form of personal information, filled in by PaylibPersonalInformationsViewModel
 * from interactor data.
 */
package fr.lorveto.bellaren.paylib.activation.infrastructure

data class PaylibPersonalInformationsDisplayModel(
    val displayedName: String,
    val telephoneNumber: String,
    val accounts: List<String>,
    val selectedAccountIndex: Int
)
