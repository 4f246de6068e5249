/*
 * Carries the returned transaction id.
 */
package fr.lorveto.bellaren.network.model.bnp.strongauthent

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * No ignoreUnknown here, so extra fields follow the object mapper's own setting.
 */
class PhoneNumberStringAuthentResponseData(@JsonProperty("idTransaction") val idTransaction: String) : BaseData()
