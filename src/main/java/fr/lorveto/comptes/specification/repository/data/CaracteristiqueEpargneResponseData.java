/*
 * Extends EpargneBaseResponseData with soldeMax, statutFiscal and tauxInterets plus two String
 * companions, and inherits codeRetour, message and titulaire. Jackson fills it through the
 * setters, and it has no logic beyond storing and returning values.
 */
package fr.lorveto.comptes.specification.repository.data;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class CaracteristiqueEpargneResponseData extends EpargneBaseResponseData {

    private Double soldeMax;
    private String statutFiscal;
    private String soldeMaxLibelle;
    private String tauxInteretsLibelle;
    /**
     * tauxInterets is a primitive double, unlike the Double soldeMax here and the Double
     * tauxInterets in CaracteristiqueCommonResponseData. An absent property therefore leaves it at
     * 0.0, which cannot be told apart from a real zero rate.
     */
    private double tauxInterets;

    public Double getSoldeMax() {
        return soldeMax;
    }

    public String getSoldeMaxLibelle() {
        return soldeMaxLibelle;
    }

    public String getStatutFiscal() {
        return statutFiscal;
    }

    public double getTauxInterets() {
        return tauxInterets;
    }

    public String getTauxInteretsLibelle() {
        return tauxInteretsLibelle;
    }

    public void setSoldeMax(Double soldeMax) {
        this.soldeMax = soldeMax;
    }

    public void setSoldeMaxLibelle(String soldeMaxLibelle) {
        this.soldeMaxLibelle = soldeMaxLibelle;
    }

    public void setStatutFiscal(String statutFiscal) {
        this.statutFiscal = statutFiscal;
    }

    public void setTauxInterets(double tauxInterets) {
        this.tauxInterets = tauxInterets;
    }

    public void setTauxInteretsLibelle(String tauxInteretsLibelle) {
        this.tauxInteretsLibelle = tauxInteretsLibelle;
    }
}
