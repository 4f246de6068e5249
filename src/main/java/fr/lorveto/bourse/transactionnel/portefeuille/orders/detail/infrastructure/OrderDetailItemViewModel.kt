/*
 * A single label and value pair shown as one row of order detail.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure

data class OrderDetailItemViewModel(val label: String, val value: String)
