/*
 * Jackson-bound payload of the ROP response: the JSON key listerOperations maps to an operations
 * list, and unknown keys are skipped instead of failing deserialization.
 */
package fr.lorveto.roprepository;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.lorveto.roprepository.model.BnppOperationsList;
import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class BnppNewRopData extends BaseData {
  @JsonProperty("listerOperations")
  public BnppOperationsList listerOperations;
}
