/*
 * Carries a text, a list of message strings and two indicator strings under the annotated JSON
 * keys. All four values are fixed through the constructor and read back through the getters.
 */
package com.brataza.cci.mobile.module.transaction.request.login;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BusinessMessageBulk {

    @SerializedName("text")
    public final String text;

    @SerializedName("pewCode")
    public final String pewCode;

    @SerializedName("globalIndicator")
    public final String globalIndicator;

    /**
     * The constructor replaces the initial empty list with its argument, so passing null leaves
     * messages null. getMessages returns this same list instance, and changes made through it
     * affect this object.
     */
    @SerializedName("messages")
    public List<String> messages = new ArrayList<>();

    public BusinessMessageBulk(String text, List<String> messages, String pewCode, String globalIndicator) {
        this.text = text;
        this.messages = messages;
        this.pewCode = pewCode;
        this.globalIndicator = globalIndicator;
    }

    public String getGlobalIndicator() {
        return globalIndicator;
    }

    public List<String> getMessages() {
        return messages;
    }

    public String getPewCode() {
        return pewCode;
    }

    public String getText() {
        return text;
    }
}
