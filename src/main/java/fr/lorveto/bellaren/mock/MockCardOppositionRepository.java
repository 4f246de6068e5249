/*
 * Simulates a card opposition request that always fails. submitOpposition ignores the
 * configuration and throws a BusinessRuleException with code -30, so it never returns an
 * OppositionReference.
 */
package fr.lorveto.bellaren.mock;

import fr.lorveto.card.domain.opposition.OppositionConfiguration;
import fr.lorveto.card.domain.opposition.OppositionReference;
import fr.lorveto.card.repository.OppositionService;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.shared.network.exception.BusinessRuleException;

import org.jetbrains.annotations.NotNull;

/**
 * Mock opposition repository that always fails
 */
public class MockCardOppositionRepository implements OppositionService {

    @NotNull
    @Override
    public OppositionReference submitOpposition(@NotNull final OppositionConfiguration aConfig)
            throws BnpNetworkException {
        throw new BusinessRuleException(-30, "", "opposedCarte");
    }

}
