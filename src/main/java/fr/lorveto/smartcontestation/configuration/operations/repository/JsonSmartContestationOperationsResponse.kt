/*
 * Jackson models for the card operations response. Success wraps a list of CardOperation, and
 * FailureWithMessage carries an error code, optional details and a message. Every class is marked
 * @Keep so reflection-based mapping still finds it after code shrinking. The concrete classes
 * ignore unknown JSON properties.
 */
package fr.lorveto.smartcontestation.configuration.operations.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer
import java.util.Date

/**
 * This annotation has no arguments, so unlike the subclasses it does not set ignoreUnknown.
 */
@Keep
@JsonIgnoreProperties
sealed class JsonSmartContestationOperationsResponse {

  @Keep
  @JsonIgnoreProperties(ignoreUnknown = true)
  data class Success constructor(

    val operations: List<CardOperation>

  ) : JsonSmartContestationOperationsResponse() {

    /**
     * Both dates go through JsonSlashDateDeserializer, and amounts stay as strings.
     * recognizedAmount is the only nullable field.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class CardOperation(

      @JsonProperty("currencyOfOperation") val currencyOfOperation: String,
      @JsonProperty("dateOfOperation") @JsonDeserialize(using = JsonSlashDateDeserializer::class) val dateOfOperation: Date,
      @JsonProperty("dateOfSale") @JsonDeserialize(using = JsonSlashDateDeserializer::class) val dateOfSale: Date,
      @JsonProperty("disputable") val disputable: Boolean,
      @JsonProperty("merchantName") val merchantName: String,
      @JsonProperty("operationAmount") val operationAmount: String,
      @JsonProperty("operationCode") val operationCode: String,
      @JsonProperty("operationLabel") val operationLabel: String,
      @JsonProperty("operationSign") val operationSign: String,
      @JsonProperty("operationType") val operationType: String,
      @JsonProperty("recognizedAmount") val recognizedAmount: String?,
      @JsonProperty("inEEE") val inEEE: Boolean
    )
  }


  /**
   * Only details is nullable; code and message are declared non-null.
   */
  @Keep
  @JsonIgnoreProperties(ignoreUnknown = true)
  data class FailureWithMessage(

    @JsonProperty("code") val code: String,
    @JsonProperty("details") val details: List<String>?,
    @JsonProperty("message") val message: String

  ) : JsonSmartContestationOperationsResponse()

}
