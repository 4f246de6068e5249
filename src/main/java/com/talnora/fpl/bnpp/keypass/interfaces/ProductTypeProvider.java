package com.talnora.fpl.bnpp.keypass.interfaces;

/**
 * Exposes the user's product type
 */
public interface ProductTypeProvider {
    /**
     * Gets the user's product type
     *
     * @return the {@link ProductType} of the user
     */
    ProductType getProductType();

    /**
     * Productype code
     */
    enum ProductType {
        /**
         * Each constant carries a lowercase code string in value; nothing shown reads it, so
         * renaming a constant does not change that code.
         */
        PART("part"),
        BPF("bpf"),
        PRO("pro");

        private String value;

        ProductType(String value) {
            this.value = value;
        }
    }
}
