/*
 * Four actions a payment event can carry: cancel, dismiss, retry or confirm.
 */
package fr.lorveto.payment.infrastructure

/**
 * Module events
 */
sealed interface PaymentActionEvent {
    object Cancel : PaymentActionEvent
    object Dismiss : PaymentActionEvent
    object Retry : PaymentActionEvent
    object Confirm : PaymentActionEvent
}
