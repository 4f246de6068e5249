package fr.lorveto.bellaren.mock;

import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration;
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateResult;
import fr.lorveto.core.repository.card.ceiling.CardCeilingDetailsRepository;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.shared.network.exception.BusinessRuleException;

import org.jetbrains.annotations.NotNull;

/**
 * Mock affordable ceiling repository that always fails with the configured error code
 */
public class MockAffordableCeilingErrorRepository implements CardCeilingDetailsRepository {

    /** error code */
    public int errorCode;

    /**
     * Instantiate object
     */
    public MockAffordableCeilingErrorRepository(final String aField) {
        super();
        // The first character is dropped and the rest is parsed, so "1030" gives 30.
        errorCode = Integer.parseInt(aField.substring(1));
        if (aField.startsWith("1")) {
            // A leading 1 makes the code negative, so "1030" gives -30 and "0030" gives 30.
            errorCode *= -1;
        }
    }

    @NotNull
    @Override
    public CardCeilingsUpdateResult fetchCeilingDetails(
            @NotNull final CardCeilingsConfiguration aConfiguration) throws BnpNetworkException {
        // Every call fails with the code set in the constructor.
        throw new BusinessRuleException(errorCode, "", "recupererPlafondsAccordables", false);
    }

}
