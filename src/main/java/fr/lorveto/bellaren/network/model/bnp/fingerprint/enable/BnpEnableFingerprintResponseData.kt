/*
 * BaseData payload carrying a single token string; Jackson skips unknown JSON fields instead of
 * failing on extra server keys.
 */
package fr.lorveto.bellaren.network.model.bnp.fingerprint.enable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true) data class BnpEnableFingerprintResponseData( val token: String ) : BaseData()
