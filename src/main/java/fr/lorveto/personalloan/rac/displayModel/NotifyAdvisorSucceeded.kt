/*
 * Marker value published once the advisor notification returns a success result.
 */
package fr.lorveto.personalloan.rac.displayModel

object NotifyAdvisorSucceeded
