package fr.lorveto.transfer.shared.configuration.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Dane wysyłane w żądaniu inicjalizacji przelewu
 *
 * @property mode Tryb przelewu
 * @property beneficiaryMode Tryb pobierania beneficjentów
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonTransferInitRequest(
        val mode: String,
        @JsonProperty("modeBeneficiaire") val beneficiaryMode: String
)
