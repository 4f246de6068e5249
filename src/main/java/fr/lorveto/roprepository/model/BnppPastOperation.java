/*
 * Jackson model for one past operation, with labels, a nested amount and type, category ids and
 * other fields bound by the keys in their annotations; unknown keys are ignored.
 */
package fr.lorveto.roprepository.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppPastOperation {
  @JsonProperty("idOperation")
  public String idOperation;

  @JsonProperty(value = "libelleOperation")
  public String libelleOperation;

  @JsonProperty(value = "libelleOperationSimplifie")
  public String libelleOperationSimplifie;

  @JsonProperty("montant")
  public BnppOperationAmount montant;

  /**
   * This and the other primitive ints below default to 0 when their key is absent.
   */
  @JsonProperty("pointage")
  public int pointage;

  @JsonProperty("dateOperation")
  public String dateOperation;

  @JsonProperty("idCategorie")
  public int idCategorie;

  @JsonProperty("idSousCategorie")
  public int idSousCategorie;

  @JsonProperty(value = "operationType")
  public BnppOperationType operationType;

  @JsonProperty("eligibilitePapernest")
  public String eligibilitePapernest;

  /**
   * The field name differs from its JSON key, co2.
   */
  @JsonProperty("co2")
  public String carbonFootprint;
}
