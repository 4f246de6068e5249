package fr.lorveto.bellaren.network.model.bnp.advice.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The advice feed's "caap" block: only its id is read (AdviceFeedRepository maps it into AdviceFeed).
 * (declared nowhere; written from AdviceFeedResponse and AdviceFeedRepository)
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Caap {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
