/*
 * A display-ready account row whose fields are already formatted strings; toString prints them
 * under the PispAccountsViewModel name.
 */
package fr.lorveto.pisp.account.infrastructure

data class AccountItem(
    val label: String,
    val identification: String,
    val amount: String
) {
    override fun toString(): String =
        "PispAccountsViewModel(label=$label, identification=$identification, amount=$amount)"
}
