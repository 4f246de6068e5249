/*
 * Payload wrapper with one required restitution object; extra JSON fields are ignored, not
 * rejected.
 */
package fr.lorveto.bellaren.card.cardmanager.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseData

/**
 * Keep stops code shrinking from removing this class.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDetailCardsResponseData(
    val responseRestitutionCarte: JsonResponseRestitutionCarte
) : BaseData()
