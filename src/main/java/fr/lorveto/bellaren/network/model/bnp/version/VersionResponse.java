/*
 * Version check response carrying VersionResponseData, with versioning as its default service name
 * and a fresh flag kept out of the JSON.
 */
package fr.lorveto.bellaren.network.model.bnp.version;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;

import java.io.Serializable;

/**
 * Model for Version response
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class VersionResponse extends BaseResponse<VersionResponseData> implements Serializable {
    private static final String DEFAULT_SERVICE_NAME = "versioning";

    /**
     * JsonIgnore keeps this flag out of JSON in both directions; it stays false until setFresh
     * runs.
     */
    @JsonIgnore
    public boolean fresh;

    @Override
    @JsonIgnore
    public String getServiceByDefault() {
        return DEFAULT_SERVICE_NAME;
    }

    @JsonIgnore
    public boolean isFresh() {
        return fresh;
    }

    @JsonIgnore
    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }
}
