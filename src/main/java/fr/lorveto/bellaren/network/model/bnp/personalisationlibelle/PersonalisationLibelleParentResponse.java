/*
 * Jackson bean whose single smc key binds to a DummyResponse. Unknown keys around it are ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.personalisationlibelle;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.DummyResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalisationLibelleParentResponse {

    /**
     * Stays null when the JSON has no smc key.
     */
    private DummyResponse smc;

    public DummyResponse getSmc() {
        return smc;
    }

    public void setSmc(DummyResponse smc) {
        this.smc = smc;
    }

}
