/*
 * Common base for the account-line types that holds codeValeur, id and ordreValeur as plain
 * strings. It has no Jackson annotation and no equals or hashCode override.
 */
package fr.lorveto.bellaren.network.model.bnp.recommendations;

public class ListeValeurCompteBase {

    private String codeValeur;
    private String id;
    private String ordreValeur;

    public String getCodeValeur() {
        return codeValeur;
    }

    public String getId() {
        return id;
    }

    public String getOrdreValeur() {
        return ordreValeur;
    }

    public void setCodeValeur(String codeValeur) {
        this.codeValeur = codeValeur;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrdreValeur(String ordreValeur) {
        this.ordreValeur = ordreValeur;
    }

}
