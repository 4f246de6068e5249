/*
 * Order date field start state: min's calendar day plus min and max epoch-millisecond bounds.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.orderdatefield

data class InitDateViewModel(val year: Int,
                             val month: Int,
                             val dayOfMonth: Int,
                             val min: Long,
                             val max: Long)
