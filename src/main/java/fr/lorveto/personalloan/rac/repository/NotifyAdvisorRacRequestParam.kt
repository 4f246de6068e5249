/*
 * The project id fills the URL path, and the step number fills the request body.
 */
package fr.lorveto.personalloan.rac.repository

data class NotifyAdvisorRacRequestParam(val projectId: String, val stepNumber: Int)
