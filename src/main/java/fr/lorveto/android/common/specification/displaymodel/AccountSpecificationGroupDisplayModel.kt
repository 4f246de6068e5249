/*
 * A titled group of specification rows, used for section fields that are shown apart from the flat
 * list.
 */
package fr.lorveto.android.common.specification.displaymodel

data class AccountSpecificationGroupDisplayModel(val label: String,
                                                 val specsList: List<AccountSpecificationDisplayModel>)
