/*
 * Carries a request's journey, channel, media, agent and unit identifiers plus an agency address,
 * each nullable.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

data class ProcessusInformationsRequestParam(
  val journeyId: String?,
  val channel: String?,
  val media: String?,
  val agentId: String?,
  val uotmf: String?,
  val uoCustomer: String?,
  val agencyAdresse: AgencyAdresse?
)
