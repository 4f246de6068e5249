/*
 * Holds the fields shared by CaracteristiqueEpargneResponseData and
 * CaracteristiqueFutureEpargneResponseData, which inherit codeRetour, message and titulaire along
 * with their accessors.
 */
package fr.lorveto.comptes.specification.repository.data;

import fr.lorveto.comptes.specification.repository.TitulaireEpargne;
import fr.lorveto.shared.android.network.response.BaseData;

public class EpargneBaseResponseData extends BaseData {

    private String codeRetour;
    private String message;
    private TitulaireEpargne titulaire;

    public String getCodeRetour() {
        return codeRetour;
    }

    public String getMessage() {
        return message;
    }

    public TitulaireEpargne getTitulaire() {
        return titulaire;
    }

    public void setCodeRetour(String codeRetour) {
        this.codeRetour = codeRetour;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitulaire(TitulaireEpargne titulaire) {
        this.titulaire = titulaire;
    }
}
