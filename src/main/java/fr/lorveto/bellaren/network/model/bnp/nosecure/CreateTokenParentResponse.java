/*
 * Outer JSON envelope whose single smc property holds a CreateTokenResponse; unknown sibling
 * properties are skipped, and smc stays null when absent.
 */
package fr.lorveto.bellaren.network.model.bnp.nosecure;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateTokenParentResponse {
    private CreateTokenResponse smc;

    public CreateTokenResponse getSmc() {
        return this.smc;
    }

    public void setSmc(CreateTokenResponse smc) {
        this.smc = smc;
    }
}
