/*
 * Outer JSON wrapper whose only property, smc, holds the SaveCheckingResponse. getSmc() returns
 * null when the key is absent.
 */
package fr.lorveto.bellaren.network.model.bnp.rop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SaveCheckingParentResponse {
    private SaveCheckingResponse smc;

    public SaveCheckingResponse getSmc() {
        return smc;
    }

    public void setSmc(final SaveCheckingResponse smc) {
        this.smc = smc;
    }
}
