/*
 * Throwable raised when the dashboard fails to save, wrapping an optional nullable cause.
 */
package fr.lorveto.core.repository.dashboard

class DashboardSaveException(cause: Throwable?) : Throwable(cause)
