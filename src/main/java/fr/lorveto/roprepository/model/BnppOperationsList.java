/*
 * Jackson model holding the account, a date string and a ropDegrade flag.
 */
package fr.lorveto.roprepository.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppOperationsList {
  @JsonProperty("compte")
  public BnppRopAccount compte;

  @JsonProperty("dateDuJour")
  public String dateDuJour;

  /**
   * Boxed, so an absent key leaves null, not false.
   */
  @JsonProperty("ropDegrade")
  public Boolean ropDegrade;
}
