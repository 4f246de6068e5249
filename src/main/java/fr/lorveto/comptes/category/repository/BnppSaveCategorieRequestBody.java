/*
 * JSON request body for saving an operation's category, written by Jackson. NON_NULL leaves out
 * any field left null, so only assigned fields reach the server. Keep stops Android code shrinking
 * from removing or renaming the class and its fields.
 */
package fr.lorveto.comptes.category.repository;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Keep
public class BnppSaveCategorieRequestBody {
    @JsonProperty("dateOperation")
    public String dateOperation;
    @JsonProperty("ibanCrypte")
    public String ibanCrypte;
    /**
     * Serialised as a JSON array. A null list is omitted, but an empty list is still sent as [].
     */
    @JsonProperty("idCategorie")
    public List<String> idCategorie;
    @JsonProperty("idOperation")
    public String idOperation;
    @JsonProperty("idSousCategorie")
    public String idSousCategorie;
    @JsonProperty("libelleOperation")
    public String libelleOperation;
}
