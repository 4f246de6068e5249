/*
 * Holds one entry of the accounts list, split into a client part and an account part that Jackson
 * binds from the nested infoClient and infoCompte objects through these getters and setters.
 * Unknown keys are skipped, and a missing part stays null.
 */
package fr.lorveto.bellaren.network.model.bnp.oppodebit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpposedDebitAccount {

    private OpposedDebitInfoClient infoClient;
    private OpposedDebitInfoCompte infoCompte;

    public OpposedDebitInfoClient getInfoClient() {
        return infoClient;
    }

    public OpposedDebitInfoCompte getInfoCompte() {
        return infoCompte;
    }

    public void setInfoClient(OpposedDebitInfoClient infoClient) {
        this.infoClient = infoClient;
    }

    public void setInfoCompte(OpposedDebitInfoCompte infoCompte) {
        this.infoCompte = infoCompte;
    }
}
