/*
 * Holds a mutable pair of a nullable integer code and an arbitrary content object, with equality,
 * hashing and a readable string all built from both fields.
 */
package com.fenrero.android.exception;

/**
 * Container that stores raw exception data
 */
public class ExceptionContainer {

    public Integer code;
    public Object content;

    /**
     * Default constructor
     */
    public ExceptionContainer() {
        // Both fields start null until the setters fill them.
        this(null, null);
    }

    /**
     * Constructor to set the attributes
     */
    public ExceptionContainer(Integer aCode, Object aContent) {
        this.code = aCode;
        this.content = aContent;
    }

    @Override
    public boolean equals(Object aObj) {
        if (this == aObj) {
            return true;
        } else if (aObj == null) {
            return false;
        } else if (ExceptionContainer.class != aObj.getClass()) {
            return false;
        } else {
            final ExceptionContainer other = (ExceptionContainer) aObj;
            // Two null codes count as equal, while a null on one side only makes the objects
            // unequal. Content is compared the same way below.
            if (this.code == null) {
                if (other.code != null) {
                    return false;
                }
            } else if (!this.code.equals(other.code)) {
                return false;
            }
            if (this.content == null) {
                if (other.content != null) {
                    return false;
                }
            } else if (!this.content.equals(other.content)) {
                return false;
            }
            return true;
        }
    }

    public Integer getCode() {
        return this.code;
    }

    public Object getContent() {
        return this.content;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Combines both fields in order; with both null the result is 31 * (31 * 1 + 0) + 0 = 961.
        // Because the fields are public and mutable, changing them changes the hash of an instance
        // already held in a hash-based collection.
        result = prime * result + ((this.code == null) ? 0 : this.code.hashCode());
        result = prime * result + ((this.content == null) ? 0 : this.content.hashCode());
        return result;
    }

    public void setCode(Integer aCode) {
        this.code = aCode;
    }

    public void setContent(Object aContent) {
        this.content = aContent;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // For code 5 and null content this yields ExceptionContainer [code=5, content=null].
        builder.append("ExceptionContainer [code=");
        builder.append(code);
        builder.append(", content=");
        builder.append(content);
        builder.append("]");
        return builder.toString();
    }
}
