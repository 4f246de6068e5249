/*
 * Data payload of RopResponse that adds the single CompteRop, under the JSON key compte, to what
 * BaseData provides.
 */
package fr.lorveto.bellaren.network.model.bnp.rop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class RopResponseData extends BaseData {

    // region [[ Private fields ]]
    private CompteRop compte;
    // endregion

    // region [[ Constructors ]]
    public RopResponseData() {}

    /**
     * Jackson can use this single-String constructor when the payload arrives as a plain string.
     * The string is dropped, leaving compte null.
     */
    public RopResponseData(String value) {}
    // endregion

    // region [[ Public api ]]
    public CompteRop getCompte() {
        return compte;
    }

    public void setCompte(final CompteRop compte) {
        this.compte = compte;
    }
    // endregion
}
