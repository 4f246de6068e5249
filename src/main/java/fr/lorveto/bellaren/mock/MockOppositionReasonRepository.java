/*
 * Simulates loading the opposition reasons as a permanent failure. loadOppositions always throws a
 * BusinessRuleException with code 12, so no reason list is ever returned.
 */
package fr.lorveto.bellaren.mock;

import java.util.List;

import fr.lorveto.card.domain.opposition.OppositionReason;
import fr.lorveto.card.repository.OppositionListSource;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.shared.network.exception.BusinessRuleException;

import org.jetbrains.annotations.NotNull;

/**
 * Mock opposition reason repository that always fails
 */
public class MockOppositionReasonRepository implements OppositionListSource {
    @NotNull
    @Override
    public List<OppositionReason> loadOppositions() throws BnpNetworkException {
        throw new BusinessRuleException(12, "", "restitutionMotifs", false);
    }

}
