/*
 * Marker value the view model publishes when the advisor notification fails.
 */
package fr.lorveto.personalloan.rac.displayModel

object NotifyAdvisorFailed
