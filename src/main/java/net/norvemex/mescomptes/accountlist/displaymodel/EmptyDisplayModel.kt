/*
 * A single shared account-list cell instance that carries no data.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

internal object EmptyDisplayModel : AccountListCellModel
