package com.talnora.fpl.bnpp.paylib.helper;

import java.math.BigDecimal;

/**
 * Classe utilitaire qui permet de parser un montant.
 */
public class AmountParser {

    /**
     * Constructeur par défaut
     */
    public AmountParser() {
    }

    /**
     * Transforme une chaine de caractère en BigDecimal.
     *
     * @param amount montant à convertir
     * @return Le montant parsé, 0 si la chaîne est nulle ou vide
     */
    public BigDecimal parse(String amount) throws NumberFormatException {
        // Si le montant n'est pas vide on le convertit en BigDecimal
        if (amount != null && !amount.isEmpty()) {
            // La virgule est acceptée comme séparateur décimal.
            amount = amount.replace(',', '.');
            // Throws NumberFormatException for text such as "12,5,0" or "abc". Example: "12,50"
            // becomes 12.50.
            return new BigDecimal(amount);
        }

        // Null and "" give zero rather than an error, so a blank field reads as an amount of 0.
        return BigDecimal.ZERO;
    }
}
