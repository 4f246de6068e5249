/*
 * Base class for a service response deserialized by Jackson, carrying a return code, message,
 * service name, payload and cache flag. The return code arrives as a string, and setCodeRetour
 * keeps both the raw text and a parsed int. hasError and getError rely on that int. getService
 * falls back to the subclass default when no service was set.
 */
package fr.lorveto.shared.android.network.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON fields are skipped instead of failing deserialization, and the JsonIgnore getters
 * are excluded from serialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class BaseResponse<T extends BaseData> {
    public static final int CODE_RETOUR_NOT_A_NUMBER = Integer.MIN_VALUE;
    public static final int CODE_RETOUR_OK = 0;
    private int codeRetour;
    private String codeRetourString;
    private T data;
    private boolean isFromCache;
    private String message;
    private String service;

    @JsonIgnore
    public abstract String getServiceByDefault();

    public void setCodeRetour(String codeRetour) {
        this.codeRetourString = codeRetour;
        try {
            this.codeRetour = Integer.parseInt(codeRetour);
        } catch (NumberFormatException e) {
            // Non-numeric or null text, for example "E12", stores MIN_VALUE, which hasError treats
            // as an error; "00" parses to 0 and is success.
            this.codeRetour = Integer.MIN_VALUE;
        }
    }

    public int getCodeRetour() {
        return this.codeRetour;
    }

    public String getCodeRetourString() {
        return this.codeRetourString;
    }

    public T getData() {
        return this.data;
    }

    @JsonIgnore
    public boolean hasError() {
        // Compares against CODE_RETOUR_OK. If setCodeRetour was never called, the field keeps its
        // default of 0, so the response counts as successful.
        return this.codeRetour != 0;
    }

    public String getService() {
        // The default is filled in lazily and stored, so getServiceByDefault runs at most once
        // while service stays non-null.
        if (this.service == null) {
            this.service = getServiceByDefault();
        }
        return this.service;
    }

    public String getMessage() {
        return this.message;
    }

    @JsonIgnore
    public BnppServiceException getError() {
        String service = getService();
        int code = this.codeRetour;
        // A missing raw code becomes an empty string, so the exception never receives a null
        // string code.
        String stringCode = this.codeRetourString != null ? this.codeRetourString : "";
        return new BnppServiceException(service, code, stringCode, this.message);
    }

    public String toString() {
        return this.codeRetour + ": " + this.message;
    }

    public boolean isFromCache() {
        return this.isFromCache;
    }

    public void setCodeRetourString(String codeRetourString) {
        this.codeRetourString = codeRetourString;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setIsFromCache(boolean isFromCache) {
        this.isFromCache = isFromCache;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setService(String service) {
        this.service = service;
    }
}
