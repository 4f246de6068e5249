/*
 * Abstract value type with three string properties: idPush, idTelematique and lastName. It is
 * built through an abstract fluent Builder. The static builder() method returns the concrete
 * BasicInfo.Builder, so callers depend only on these abstract types. They set each property on the
 * builder and then call build().
 */
package com.talnora.fpl.bnpp.keypass.api;

public abstract class ApiParams {

    //*********************************************************************************************
    // Methods.
    //*********************************************************************************************

    public static Builder builder() {
        // A new builder is created on each call, so separate builds share no state.
        return new com.talnora.fpl.bnpp.keypass.obfuscated.BasicInfo.Builder();
    }

    public abstract String idPush();

    public abstract String idTelematique();

    public abstract String lastName();


    /**
     * Each setter returns the builder, so calls can be chained before build().
     */
    @SuppressWarnings({"checkstyle:HideUtilityClassConstructor", "checkstyle:FinalClass",
        ""})
    public abstract static class Builder {

        //*****************************************************************************************
        // Methods.
        //*****************************************************************************************


        public abstract ApiParams build();

        public abstract Builder idPush(String value);

        public abstract Builder idTelematique(String value);

        public abstract Builder lastName(String value);

    }

}
