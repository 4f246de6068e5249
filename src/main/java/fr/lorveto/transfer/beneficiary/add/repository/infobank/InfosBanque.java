package fr.lorveto.transfer.beneficiary.add.repository.infobank;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The infosBanque object of the BIC lookup answer (TransferBicResponseData); BankInfoRepository reads
 * the bank name from it.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class InfosBanque {
    private String nomBanque;

    public String getNomBanque() {
        return nomBanque;
    }

    public void setNomBanque(String nomBanque) {
        this.nomBanque = nomBanque;
    }
}
