/*
 * Jackson payload for the BIC lookup response, exposing the bank details block that
 * BankInfoRepository requires to be non-null; unknown JSON fields are ignored.
 */
package fr.lorveto.transfer.beneficiary.add.repository.infobank;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransferBicResponseData extends BaseData {
    private InfosBanque infosBanque;

    public InfosBanque getInfosBanque() {
        return infosBanque;
    }

    public void setInfosBanque(InfosBanque infosBanque) {
        this.infosBanque = infosBanque;
    }
}
