package fr.lorveto.lifeinsurance.interactor.payment

import fr.lorveto.lifeinsurance.repository.PaymentInfosRepository
import fr.lorveto.lifeinsurance.repository.PaymentInfosResult

class PaymentInfosInteractor(private val paymentInfosRepository: PaymentInfosRepository) {
    /**
     * Only the contact time (the advisor dialog's message) is kept; an unavailable fetch gives null.
     */
    fun loadPaymentReference(): String? {
        return when (val result = paymentInfosRepository.fetchPaymentInfos()) {
            is PaymentInfosResult.Success -> result.paymentInfos.contactTime
            PaymentInfosResult.PaymentInfosUnavailable -> null
        }
    }
}
