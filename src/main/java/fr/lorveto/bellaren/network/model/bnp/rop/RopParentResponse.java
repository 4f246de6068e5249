/*
 * Outer JSON wrapper whose single smc property carries the RopResponse. getSmc() returns null when
 * the key is absent.
 */
package fr.lorveto.bellaren.network.model.bnp.rop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class RopParentResponse {

    // region [[ Private fields ]]
    private RopResponse smc;
    // endregion

    // region [[ Public api ]]
    public RopResponse getSmc() {
        return smc;
    }

    public void setSmc(final RopResponse smc) {
        this.smc = smc;
    }
    // endregion
}
