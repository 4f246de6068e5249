package fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.subscribe;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

/**
 * The subscription answer's business result: CardUpgradeRepository treats any codeRetour other than
 * 0 as a refusal carrying message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardUpgradeSubscribeResponseData extends BaseData {

    private int codeRetour;
    private String message;

    public int getCodeRetour() {
        return codeRetour;
    }

    public String getMessage() {
        return message;
    }

    public void setCodeRetour(int codeRetour) {
        this.codeRetour = codeRetour;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
