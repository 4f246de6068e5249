/*
 * Payment result, which is Idle until a result is set and then Accepted or Rejected.
 */
package fr.lorveto.lifeinsurance.infrastructure.payment

sealed interface PaymentProcessState {
    object Idle : PaymentProcessState
    object Accepted : PaymentProcessState
    object Rejected : PaymentProcessState
}
