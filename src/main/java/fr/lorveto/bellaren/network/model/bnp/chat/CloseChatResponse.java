/*
 * Response type for the chat-closing call. Its body type is DummyResponseData, so it carries no
 * payload of its own.
 */
package fr.lorveto.bellaren.network.model.bnp.chat;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.android.network.response.DummyResponseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CloseChatResponse extends BaseResponse<DummyResponseData> {

    // region VARIABLES

    public static final String DEFAULT_SERVICE_NAME = "closeTalk";

    // endregion

    // region GETTERS

    @JsonIgnore
    @Override
    public String getServiceByDefault() {
        // Returns the constant service name; the @JsonIgnore above keeps this computed value out
        // of the serialized JSON.
        return DEFAULT_SERVICE_NAME;
    }

    // endregion
}
