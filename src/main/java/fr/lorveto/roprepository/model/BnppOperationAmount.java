/*
 * Jackson model for an operation amount: both dates, the amount and the currency arrive as
 * unparsed strings, and unknown JSON keys are ignored.
 */
package fr.lorveto.roprepository.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppOperationAmount {
  @JsonProperty("dateOperation")
  public String dateOperation;

  @JsonProperty("executionDate")
  public String executionDate;

  @JsonProperty("montant")
  public String montant;

  @JsonProperty("currency")
  public String currency;
}
