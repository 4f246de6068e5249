/*
 * One selector row: account id, main-account flag, label and description text.
 */
package fr.lorveto.dashboard.widget.configuration.mainaccount.selector.infrastructure

data class MainAccountSelectorData(
    val id: String,
    val isMainAccount: Boolean,
    val name: String,
    val description: String
)
