package platform.core.features.modules.cards;

/**
 * Stand-in for platform.core.features.modules.cards.CardsModule (outside library, not served); only what DashboardFragment calls.
 */
public class CardsModule {
}
