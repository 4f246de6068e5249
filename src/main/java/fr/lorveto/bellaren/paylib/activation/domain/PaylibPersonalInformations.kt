/*
 * Bundles a nullable user, a list of accounts and an integer index, with no checks linking the
 * index to the list.
 */
package fr.lorveto.bellaren.paylib.activation.domain

import fr.lorveto.bellaren.paylib.activation.repository.PaylibAccount
import fr.lorveto.bellaren.paylib.activation.repository.PaylibUser

data class PaylibPersonalInformations(
    val user: PaylibUser?,
    val accounts: List<PaylibAccount>,
    val selectedAccountIndex: Int
)
