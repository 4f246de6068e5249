/*
 * Carries a single transfer reference, serialized under the JSON key referenceVirement.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.init

import com.fasterxml.jackson.annotation.JsonProperty

data class JsonTransferDeleteDataSource(
  @JsonProperty("referenceVirement") val ref: String
)
