/*
 * Payload of the beneficiary list response, wrapping one BnppBeneficiaryInfo; unknown keys are
 * ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.list;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BeneficiaryListResponseData extends BaseData {

    public BnppBeneficiaryInfo infoBeneficiaire;

    public BnppBeneficiaryInfo getInfoBeneficiaire() {
        return infoBeneficiaire;
    }

    /**
     * Returns this so the call can be chained, in the same way as the setters of
     * BnppBeneficiaryInfo.
     */
    public BeneficiaryListResponseData setInfoBeneficiaire(BnppBeneficiaryInfo infoBeneficiaire) {
        this.infoBeneficiaire = infoBeneficiaire;
        return this;
    }
}
