/*
 * Request payload of public fields that Jackson writes as JSON under the keys date, idOperation
 * and pointage, leaving out any field that is null.
 */
package fr.lorveto.bellaren.network.model.bnp.operations;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class OperationCheckRequestBody {

    @JsonProperty("date")
    public String date;

    @JsonProperty("idOperation")
    public String idOperation;

    @JsonProperty("pointage")
    public List<String> pointage;
}
