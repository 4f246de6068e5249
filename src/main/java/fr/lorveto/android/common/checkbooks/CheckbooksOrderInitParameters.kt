/*
 * Carries nullable cryptedIban, type, count and delivery mode strings for a checkbook order.
 */
package fr.lorveto.android.common.checkbooks

data class CheckbooksOrderInitParameters(val cryptedIban: String?, val type: String?, val count: String?, val deliveryMode: String?)
