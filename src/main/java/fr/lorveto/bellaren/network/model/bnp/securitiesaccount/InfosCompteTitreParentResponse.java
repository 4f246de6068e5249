/*
 * Wrapper that Jackson fills from a JSON object whose wstitre key holds the securities account
 * response, skipping any other keys.
 */
package fr.lorveto.bellaren.network.model.bnp.securitiesaccount;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Securities account parent model
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InfosCompteTitreParentResponse {

    private InfosCompteTitreResponse wstitre;

    public InfosCompteTitreResponse getWstitre() {
        return wstitre;
    }

    public void setWstitre(InfosCompteTitreResponse wstitre) {
        this.wstitre = wstitre;
    }
}
