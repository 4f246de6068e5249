/*
 * Display state for the opening deposit screen; a null selection or amount means none is set.
 */
package fr.lorveto.livreta.versementouverture.infrastructure

data class LivretAVersementOuvertureViewModel(
    val accounts: List<Account>,
    val selectedAccount: Account?,
    val amountHelperText: String,
    val amount: String?
) {
    data class Account(val id: String, val label: String)
}
