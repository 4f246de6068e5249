package fr.lorveto.bellaren.mock;

import fr.lorveto.core.entity.contact.MessageDetail;
import fr.lorveto.core.repository.contact.MessageRepository;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.shared.network.exception.BusinessRuleException;

import org.jetbrains.annotations.NotNull;

/**
 * Mock message repository that always fails with the configured error code
 */
public class MockMessageRepository implements MessageRepository {

    /**
     * Dummy error code
     */
    public final int errorCode;

    /**
     * Instantiate object
     *
     * @param aField field content
     */
    public MockMessageRepository(final String aField) {
        super();
        // The first character is dropped and the rest is parsed. A field shorter than two
        // characters or with non-digits throws NumberFormatException.
        int value = Integer.parseInt(aField.substring(1));
        // A leading "1" makes the code negative: "1030" gives -30, while "0030" gives 30.
        errorCode = aField.startsWith("1") ? value * -1 : value;
    }

    @NotNull
    @Override
    public MessageDetail fetchMessage(@NotNull final String aId) throws BnpNetworkException {
        throw new BusinessRuleException(errorCode, "", "recupMsg", false);
    }
}
