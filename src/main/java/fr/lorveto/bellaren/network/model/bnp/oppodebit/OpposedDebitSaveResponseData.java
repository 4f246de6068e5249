/*
 * Data part of the save response: a single numeroDossier string filled by Jackson with unknown
 * keys ignored, which stays null when the key is absent.
 */
package fr.lorveto.bellaren.network.model.bnp.oppodebit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpposedDebitSaveResponseData extends BaseData {

    private String numeroDossier;

    public String getNumeroDossier() {
        return numeroDossier;
    }

    public void setNumeroDossier(String numeroDossier) {
        this.numeroDossier = numeroDossier;
    }
}
