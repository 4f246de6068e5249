/*
 * Creates the order mask's in-memory data, selected values, PDF documents and input holders. Each
 * call returns a new instance, so state is shared only when the same instance is reused.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module

import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskInput
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskValues
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.repository.PdfDocumentsRepository

class OrderMaskRepositoryModule {

    fun provideInMemoryOrderMaskRepository() = OrderMaskData()
    fun provideSelectedFieldRepository() = OrderMaskValues()
    fun provideAppropriatenessRepository() = PdfDocumentsRepository()
    fun provideSelectedValueRepository() = OrderMaskInput()
}
