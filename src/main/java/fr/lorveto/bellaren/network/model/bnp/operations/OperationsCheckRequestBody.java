/*
 * Request payload that pairs ibanCrypte with a list of operations, each a free-form map written as
 * a JSON object with whatever keys it holds; a null top-level field is left out of the JSON.
 */
package fr.lorveto.bellaren.network.model.bnp.operations;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class OperationsCheckRequestBody {

    @JsonProperty("ibanCrypte")
    public String ibanCrypte;

    @JsonProperty("operations")
    public List<Map<String, Object>> operations;

}
