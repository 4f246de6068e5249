/*
 * Wrapper read from a JSON object whose smc key holds the version response; other keys are
 * ignored, and a missing smc leaves the field null.
 */
package fr.lorveto.bellaren.network.model.bnp.version;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Model Of version parent response
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class VersionParentResponse {

    private VersionResponse smc;

    public VersionResponse getSmc() {
        return smc;
    }

    public void setSmc(VersionResponse smc) {
        this.smc = smc;
    }
}
