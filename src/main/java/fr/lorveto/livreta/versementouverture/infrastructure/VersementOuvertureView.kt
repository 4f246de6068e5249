/*
 * Screen contract the presenter drives: amount errors and helper text, account list, and
 * account-load failure.
 */
package fr.lorveto.livreta.versementouverture.infrastructure

import fr.lorveto.livreta.LivretaView

interface VersementOuvertureView : LivretaView {
    fun showAmountError(errorMessage: String)
    fun showAccounts(viewModel: LivretAVersementOuvertureViewModel)
    fun showAmountHelper(helperText: String)
    fun showAccountsError()
}
