/*
 * Models a full response envelope with a return code, a message, a service name and a Data
 * payload, and the payload leads on to DetailMouvement and its ListeSupport lines. Each level
 * keeps its own unknown keys, so extra keys on the envelope sit here while extra keys in the
 * payload sit in Data.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.support;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "codeRetour",
    "message",
    "service",
    "data"
})
public class DetailSupportMouvement {

    @JsonProperty("codeRetour")
    private String codeRetour;

    @JsonProperty("message")
    private String message;

    @JsonProperty("service")
    private String service;

    // Null when the envelope carries no data key, for example a reply with only codeRetour and
    // message, so callers must check it before reaching detailMouvement.
    @JsonProperty("data")
    private Data data;
    
    // Initialised when the object is created, so setAdditionalProperty never meets a null map,
    // whatever order Jackson reads the keys in.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();


    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonProperty("codeRetour")
    public String getCodeRetour() {
        return codeRetour;
    }


    @JsonProperty("data")
    public Data getData() {
        return data;
    }


    @JsonProperty("message")
    public String getMessage() {
        return message;
    }


    @JsonProperty("service")
    public String getService() {
        return service;
    }


    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    @JsonProperty("codeRetour")
    public void setCodeRetour(String codeRetour) {
        this.codeRetour = codeRetour;
    }

    @JsonProperty("data")
    public void setData(Data data) {
        this.data = data;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("service")
    public void setService(String service) {
        this.service = service;
    }
}
