package fr.lorveto.bellaren.network.model.bnp.nosecure;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

/**
 * Data of the token creation answer: the token that the offline screens send later.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateTokenResponseData extends BaseData {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
