/*
 * Returns the header information view passed to its constructor, unchanged, to any caller.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.better.HeaderInformationView

class HeaderInformationModule(val view: HeaderInformationView) {

    fun provideHeaderInformationView(): HeaderInformationView = view
}
