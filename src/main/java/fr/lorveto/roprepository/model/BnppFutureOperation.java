/*
 * Jackson model for one future operation; each field binds to the JSON key in its annotation, and
 * unknown keys are ignored.
 */
package fr.lorveto.roprepository.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppFutureOperation {
  @JsonProperty("idOperation")
  public String idOperation;

  @JsonProperty("libelle")
  public String libelle;

  @JsonProperty("montant")
  public String montant;

  @JsonProperty("dateOperation")
  public String dateOperation;

  /**
   * A primitive int, so an absent key leaves 0.
   */
  @JsonProperty("typeOperation")
  public int typeOperation;
}
