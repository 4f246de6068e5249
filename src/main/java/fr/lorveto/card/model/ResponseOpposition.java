package fr.lorveto.card.model;

import androidx.annotation.Keep;

/**
 * The body of a card opposition answer: the reference the bank gives the opposition.
 */
@Keep
public class ResponseOpposition {

    private String reference;

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
