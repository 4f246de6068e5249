/*
 * Returns the order view given at construction, unchanged, to any caller.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.myorder.MyOrderView

class MyOrderModule(val view: MyOrderView) {

    fun provideMyOrderView(): MyOrderView = view
}
