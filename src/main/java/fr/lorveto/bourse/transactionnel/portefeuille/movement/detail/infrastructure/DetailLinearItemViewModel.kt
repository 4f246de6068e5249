/*
 * Holds one label and value row of a movement detail, with a layout resource for its background
 * and a divider flag, both defaulted.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure

import fr.lorveto.bourse.R

data class DetailLinearItemViewModel(val itemLabel: String,
                                     val itemValue: String,
                                     val itemBackground: Int = R.layout.bourse_linear_item_value_blue,
                                     val isDividerVisible: Boolean = true)
