/*
 * Result states for loading an assistance contact: still loading, or done with the decoded
 * contact.
 */
package fr.lorveto.assistance.detail.repository

import fr.lorveto.assistance.detail.domain.AssistanceContact

sealed class AssistanceResult {
  object Loading : AssistanceResult()
  data class Success(val assistanceContact: AssistanceContact) : AssistanceResult()
}
