/*
 * Data part of the check-scan eligibility reply, filled by Jackson: a list of account entries
 * under comptes and a flag under eligibilite, with unknown keys skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.checkscandeposit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.lorveto.shared.android.network.response.BaseData;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckScanDepositData extends BaseData {

    @JsonProperty("comptes")
    public List<CheckScanDepositAccount> comptes;

    /**
     * Boxed Boolean, so a missing key leaves null, which differs from false.
     */
    @JsonProperty("eligibilite")
    public Boolean eligibilite;

}
