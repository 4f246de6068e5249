/*
 * Bean for one entry of the getInfos list, grouping a BmmNoSecureInfo, a CompteInfoNoSecure, a
 * token string and a client type string, bound from JSON with unknown properties skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.nosecure.getinfos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NoSecureInfo {
    private BmmNoSecureInfo bmm;
    /**
     * Nested object built from the compte JSON property; null when the property is missing.
     */
    private CompteInfoNoSecure compte;
    /**
     * Stored and returned unchanged; null when absent from the JSON.
     */
    private String token;
    private String typeClient;

    public BmmNoSecureInfo getBmm() {
        return this.bmm;
    }

    public CompteInfoNoSecure getCompte() {
        return this.compte;
    }

    public String getToken() {
        return this.token;
    }

    public String getTypeClient() {
        return this.typeClient;
    }

    public void setBmm(BmmNoSecureInfo bmm) {
        this.bmm = bmm;
    }

    public void setCompte(CompteInfoNoSecure compte) {
        this.compte = compte;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTypeClient(String typeClient) {
        this.typeClient = typeClient;
    }
}
