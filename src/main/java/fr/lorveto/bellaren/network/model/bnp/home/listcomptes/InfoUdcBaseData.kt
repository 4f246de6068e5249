/*
 * BaseData payload whose infoUdc object is declared nullable, so callers must check it before
 * reading its familleCompte list.
 */
package fr.lorveto.bellaren.network.model.bnp.home.listcomptes

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true) data class InfoUdcBaseData( @JsonProperty("infoUdc") val infoUdc: InfoUdc? ) : BaseData()
