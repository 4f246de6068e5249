/*
 * Marker value the notify result flow holds before any notification is sent.
 */
package fr.lorveto.personalloan.rac.displayModel

object NotifyAdvisorInitial
