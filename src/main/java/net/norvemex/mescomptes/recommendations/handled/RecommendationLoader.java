/*
 * Declares the single load operation that the presenter and the executor wrapper both implement.
 */
package net.norvemex.mescomptes.recommendations.handled;

public interface RecommendationLoader {

  void load();
}
