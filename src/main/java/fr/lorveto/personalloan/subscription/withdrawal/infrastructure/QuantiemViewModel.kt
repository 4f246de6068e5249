/*
 * One quantiem option: id is the number as decimal text, and title is its formatted label.
 */
package fr.lorveto.personalloan.subscription.withdrawal.infrastructure

data class QuantiemViewModel(val title: String,
                             val id: String)
