/*
 * Throwable subclass with no message or cause, raised when the dashboard fails to load.
 */
package fr.lorveto.core.repository.dashboard

class DashboardLoadException : Throwable()
