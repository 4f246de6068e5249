/*
 * Throwable type named in saveWidgets' @Throws declaration; it carries no message.
 */
package fr.lorveto.dashboard.widget.repository

class WidgetSaveException : Throwable()
