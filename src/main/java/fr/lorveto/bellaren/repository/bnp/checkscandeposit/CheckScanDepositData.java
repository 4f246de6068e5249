/*
 * Jackson-bound payload: JSON keys outside the two mapped ones are ignored rather than failing
 * deserialization, and absent keys leave fields null.
 */
package fr.lorveto.bellaren.repository.bnp.checkscandeposit;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.lorveto.shared.android.network.response.BaseData;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class CheckScanDepositData extends BaseData {
    @JsonProperty("eligibilite")
    public Boolean eligibilite;
    /**
     * Null, not empty, when absent.
     */
    @JsonProperty("comptes")
    public List<CheckScanDepositAccount> comptes = null;
}
