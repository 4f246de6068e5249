/*
 * Jackson model pairing an int family code with a label; unknown JSON keys are ignored, and a
 * missing codeFamille leaves 0.
 */
package fr.lorveto.roprepository.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppOperationType {
  @JsonProperty(value = "codeFamille")
  public int codeFamille;

  @JsonProperty(value = "libelle")
  public String libelle;
}
