/*
 * Simulates the recommendations service failing. getRecommendations ignores the profile id and
 * always throws a RecommendationException built with a null argument, so no list of Support items
 * is ever produced.
 */
package fr.lorveto.bellaren.mock;

import java.util.List;

import fr.lorveto.core.repository.recommendation.RecommendationException;
import fr.lorveto.core.repository.recommendation.RecommendationRepository;
import fr.lorveto.recommendations.entity.Support;

import org.jetbrains.annotations.NotNull;

/**
 * Mock recommendation repository that always fails
 */
public class MockRecommendationRepository implements RecommendationRepository {

    @NotNull
    @Override
    public List<Support> getRecommendations(@NotNull final String aProfileId) throws RecommendationException {
        throw new RecommendationException(null);
    }

}
