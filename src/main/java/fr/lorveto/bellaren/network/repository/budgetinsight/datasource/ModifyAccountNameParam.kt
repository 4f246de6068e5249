/*
 * Identifies the account to rename and carries its new name.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource

data class ModifyAccountNameParam(
    val accountId: String,
    val accountName: String,
)
