package net.norvemex.mescomptes.recommendations.arbitration;

/**
 * Implemented by the component that owns the activity's bindings.
 */
public interface ArbitrationActivityInjector {

  /** Injects any Dagger dependencies required by this activity. */
  void injectMembers(ArbitrationRecommendationActivity arbitrationRecommendationActivity);
}
