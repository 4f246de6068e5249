/*
 * An account-list cell with a title, amount string and colour.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

internal data class FamilyDisplayModel(val title: String, val amount: String, val color: Int) : AccountListCellModel
