/*
 * Holds a telematic id, a user name and a token that Jackson passes in through the constructor;
 * there are only getters, so the values are fixed once the object exists.
 */
package fr.lorveto.bellaren.network.model.octo.sdk;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class KeyPassDataModel {

    private String telematicId;
    private String userName;
    private String token;

    /**
     * The token is bound from the JSON key "gcmToken", not "token", and the arguments arrive
     * token, id, then name; a missing key passes null.
     */
    @JsonCreator
    public KeyPassDataModel(@JsonProperty("gcmToken") String token,
                            @JsonProperty("telematicId") String telematicId,
                            @JsonProperty("userName") String userName) {

        this.token = token;
        this.telematicId = telematicId;
        this.userName = userName;
    }

    public String getTelematicId() {
        return telematicId;
    }

    @SuppressWarnings("unused")
    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }
}
