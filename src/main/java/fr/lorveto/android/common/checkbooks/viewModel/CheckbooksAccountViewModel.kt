/*
 * Describes an account for display: cryptedIban, label, account text and two boolean flags.
 */
package fr.lorveto.android.common.checkbooks.viewModel

data class CheckbooksAccountViewModel(
    val cryptedIban: String,
    val label: String,
    val account: String,
    val isSecondCheckBookEnabled: Boolean,
    val isTextJointAccountVisible: Boolean
)
