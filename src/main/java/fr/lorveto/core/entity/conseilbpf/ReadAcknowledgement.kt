/*
 * Groups the identifiers of a read acknowledgement for one recommendation and simulation; only
 * recommendationId and simulationId are non-nullable, and every other field may be null.
 */
package fr.lorveto.core.entity.conseilbpf

data class ReadAcknowledgement(
        val postTypeCode: String?,
        val directoryId: String?,
        val recommendationId: String,
        val simulationId: String,
        val topCR: String?,
        val rib: String?,
        val telematicId: String?,
        val personId: String?,
        val topDisclaimer: String?,
        val callMode: String?,
        val idRC: String?,
        val idRole: String?,
        val groupId: String?
)
