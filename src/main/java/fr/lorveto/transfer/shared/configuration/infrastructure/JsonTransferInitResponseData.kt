package fr.lorveto.transfer.shared.configuration.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseData

/**
 * Data class przechowująca informacje o dostępnych kontach, beneficjentach, preferencjach i limitach
 *
 * @property infoVirement informacje o przelewie
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonTransferInitResponseData(val infoVirement: JsonBnppTransferInfo) : BaseData()
