/*
 * Wraps a lower-level failure so that widget loaders throw one common type.
 */
package fr.lorveto.core.interactors.dashboard

class DashboardException(cause: Throwable?) : Throwable(cause)
