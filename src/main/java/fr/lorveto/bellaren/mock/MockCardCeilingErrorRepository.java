/*
 * Simulates a card ceiling lookup that always fails. The constructor decodes a signed error code
 * from a string, and each call throws a BusinessRuleException carrying that code.
 */
package fr.lorveto.bellaren.mock;

import fr.lorveto.core.entity.card.ceiling.CardCeilings;
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration;
import fr.lorveto.core.repository.card.ceiling.CardCeilingConfigurer;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.shared.network.exception.BusinessRuleException;

import org.jetbrains.annotations.NotNull;

/**
 * Mock card ceiling repository that always fails with the configured error code
 */
public class MockCardCeilingErrorRepository implements CardCeilingConfigurer {

    /** error code */
    public int errorCode;

    /**
     * Instantiate object
     */
    public MockCardCeilingErrorRepository(final String aField) {
        super();
        // The first character acts as a sign flag and the rest is the magnitude. "1030" becomes
        // -30 and "0030" becomes 30. Any leading character other than 1 also gives a positive
        // code.
        errorCode = Integer.parseInt(aField.substring(1));
        if (aField.startsWith("1")) {
            errorCode *= -1;
        }
    }

    @NotNull
    @Override
    public CardCeilings submitCeilingConfiguration(@NotNull final CardCeilingsConfiguration aConfiguration)
            throws BnpNetworkException {
        // The configuration is ignored, so every call fails with the same code.
        throw new BusinessRuleException(errorCode, "", "recupererPlafondCarte", false);
    }
}
