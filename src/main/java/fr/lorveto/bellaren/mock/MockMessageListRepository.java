/*
 * Simulates the received-messages list failing on every call. fetchItems never returns a list and
 * always throws a BusinessRuleException with code -1.
 */
package fr.lorveto.bellaren.mock;

import java.util.List;

import fr.lorveto.core.entity.contact.Message;
import fr.lorveto.core.repository.contact.ContactItemRepository;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.shared.network.exception.BusinessRuleException;

import org.jetbrains.annotations.NotNull;

/**
 * Mock message list repository that always fails
 */
public class MockMessageListRepository implements ContactItemRepository {

    @NotNull
    @Override
    public List<Message> fetchItems() throws BnpNetworkException {
        throw new BusinessRuleException(-1, "", "recupMsgRecu", false);
    }

}
