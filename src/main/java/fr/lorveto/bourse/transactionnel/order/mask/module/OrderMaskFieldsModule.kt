/*
 * Holds three order mask views passed in at construction and returns each one from its own
 * provider method.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.loaders.LoaderView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.OrderMaskView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.OrderTypeView

class OrderMaskFieldsModule(val orderTypeFieldView: OrderTypeView, val loadersView: LoaderView, val validityDateFieldView: OrderMaskView) {

    fun provideLoadersView(): LoaderView = loadersView

    fun provideOrderTypeFieldView(): OrderTypeView = orderTypeFieldView

    /**
     * The validity date field is exposed through the general OrderMaskView type.
     */
    fun provideValidityDateFieldView(): OrderMaskView = validityDateFieldView
}
