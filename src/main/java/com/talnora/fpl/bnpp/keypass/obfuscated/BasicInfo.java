/*
 * Immutable value type that holds a last name, a telematic identifier and a push identifier as
 * ApiParams. Instances come only from the nested Builder, because the constructor is private. The
 * Builder's setters reject null, and build() refuses to create an object until all three values
 * are set, so every field of a built object is non-null. equals, hashCode and toString rely on
 * that.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.api.ApiParams;

public final class BasicInfo extends ApiParams {
    private final String lastName;
    private final String idTelematique;
    private final String idPush;

    private BasicInfo(String lastName, String idTelematique, String idPush) {
        this.lastName = lastName;
        this.idTelematique = idTelematique;
        this.idPush = idPush;
    }

    /**
     * Accepts any ApiParams, not only BasicInfo, and treats it as equal when its three accessors
     * return strings equal to this object's fields. The fields here are never null, so calling
     * equals on them cannot throw.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ApiParams) {
            ApiParams that = (ApiParams) o;
            if (lastName.equals(that.lastName()) && idTelematique.equals(that.idTelematique()) && idPush.equals(that.idPush())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes in a fixed order with XOR and multiplication, so objects
        // whose fields are equal always hash alike.
        return ((lastName.hashCode() ^ 0xf4243) * 1000003 ^ idTelematique.hashCode()) * 1000003 ^ idPush.hashCode();
    }

    @Override
    public final String idPush() {
        return idPush;
    }

    @Override
    public final String idTelematique() {
        return idTelematique;
    }

    @Override
    public final String lastName() {
        return lastName;
    }

    @Override
    public final String toString() {
        return "BasicInfo{lastName=" + lastName + ", idTelematique=" + idTelematique + ", idPush=" + idPush + "}";
    }

    public static final class Builder extends ApiParams.Builder {
        private String lastName;
        private String idTelematique;
        private String idPush;

        @Override
        public final ApiParams build() {
            // This is the fast path when all three values are set. Otherwise the error message
            // lists each missing property in the order lastName, idTelematique, idPush; for
            // example, setting only lastName yields "Missing required properties: idTelematique
            // idPush".
            if (lastName != null && idTelematique != null && idPush != null) {
                return new BasicInfo(lastName, idTelematique, idPush);
            }
            StringBuilder missing = new StringBuilder();
            if (lastName == null) {
                missing.append(" lastName");
            }
            if (idTelematique == null) {
                missing.append(" idTelematique");
            }
            if (idPush == null) {
                missing.append(" idPush");
            }
            throw new IllegalStateException("Missing required properties:".concat(String.valueOf(missing)));
        }

        @Override
        public final ApiParams.Builder idPush(String idPush) {
            if (idPush == null) {
                throw new NullPointerException("Null idPush");
            }
            this.idPush = idPush;
            return this;
        }

        @Override
        public final ApiParams.Builder idTelematique(String idTelematique) {
            if (idTelematique == null) {
                throw new NullPointerException("Null idTelematique");
            }
            this.idTelematique = idTelematique;
            return this;
        }

        @Override
        public final ApiParams.Builder lastName(String lastName) {
            if (lastName == null) {
                throw new NullPointerException("Null lastName");
            }
            this.lastName = lastName;
            return this;
        }
    }
}
