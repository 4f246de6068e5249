/*
 * Outer JSON envelope whose only bound property, smc, holds a GetInfosResponse; other properties
 * are skipped, and smc is null when missing.
 */
package fr.lorveto.bellaren.network.model.bnp.nosecure;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetInfosParentResponse {
    private GetInfosResponse smc;

    public GetInfosResponse getSmc() {
        return this.smc;
    }

    public void setSmc(GetInfosResponse smc) {
        this.smc = smc;
    }
}
