/*
 * Outer JSON wrapper whose only bound property, smc, carries the RibPdfResponse. Callers unwrap it
 * with getSmc(), which returns null when the key is absent.
 */
package fr.lorveto.bellaren.network.model.bnp.rib.pdf;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RibPdfParentResponse {

    // region [[ Private fields ]]
    private RibPdfResponse smc;
    // endregion

    // region [[ Public api ]]
    public RibPdfResponse getSmc() {
        return smc;
    }

    public void setSmc(RibPdfResponse smc) {
        this.smc = smc;
    }
    // endregion
}
