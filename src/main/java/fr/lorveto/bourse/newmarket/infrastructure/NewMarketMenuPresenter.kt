/*
 * Routes a selected market menu entry to the matching screen on the view, gated by feature flags.
 * Every branch first checks MARKET_DATA. Most branches then call view.openMenuItem with a fixed
 * ServiceEndpoint and the entry itself, while search and newsletter use their own view methods.
 * The newsletter branch also needs MARKET_NEWSLETTER. Whenever a required flag is off, the view
 * instead shows the authentication error built by the error provider. The presenter keeps no state
 * of its own, so selections can arrive in any order.
 */
package fr.lorveto.bourse.newmarket.infrastructure

import fr.lorveto.bourse.newmarket.MarketMenuItem
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

/**
 * Holds only its three collaborators and no mutable fields, so one instance can handle repeated
 * selections.
 */
class NewMarketMenuPresenter(
	private val featureFlipper: FeatureFlipper,
	private val view: NewMarketMenuView,
	private val errorPresenter: ErrorProvider,
) {

	/**
	 * Navigue vers la page de l'entrée de menu sélectionnée.
	 *
	 * @param newMarketMenuItem Entrée de menu sélectionnée
	 */
	fun onMenuItemSelected(newMarketMenuItem: MarketMenuItem) = when (newMarketMenuItem) {
		// Because the when is used as an expression, the compiler demands a branch for every
		// MarketMenuItem value, so adding a new entry means adding a branch here.
		MarketMenuItem.MENU_ITEM_PERSONAL_LISTS -> {
			// The flag is queried on each selection rather than cached, so a change to MARKET_DATA
			// takes effect on the next tap.
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
				view.openMenuItem(ServiceEndpoint.URL_NEW_MARKET_LISTS, newMarketMenuItem)
			} else {
				// A disabled flag is not reported as a missing feature; every branch shows the
				// same authentication error from the error provider.
				view.showError(errorPresenter.authenticationError())
			}
		}
		MarketMenuItem.MENU_ITEM_GLOBAL_MARKET_OVERVIEW -> {
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
				view.openMenuItem(ServiceEndpoint.URL_NEW_MARKET_SYNTHESE, newMarketMenuItem)
			} else {
				view.showError(errorPresenter.authenticationError())
			}
		}
		MarketMenuItem.MENU_ITEM_SEARCH -> {
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
				// Search takes neither an endpoint nor the selected entry, unlike the openMenuItem
				// branches.
				view.openSearch()
			} else {
				view.showError(errorPresenter.authenticationError())
			}
		}
		// Both flags must be on. Because && short-circuits, MARKET_NEWSLETTER is only queried when
		// MARKET_DATA is enabled. For example, MARKET_DATA on with MARKET_NEWSLETTER off leads to
		// the error branch.
		MarketMenuItem.MENU_ITEM_NEWSLETTER ->
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA) && featureFlipper.isEnabled(FeatureFlag.MARKET_NEWSLETTER)) {
				view.openNewsletter()
			} else {
				view.showError(errorPresenter.authenticationError())
			}
		MarketMenuItem.MENU_ITEM_WATCHLIST ->
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
				view.openMenuItem(ServiceEndpoint.URL_NEW_MARKET_PORTEFEUILLES, newMarketMenuItem)
			} else {
				view.showError(errorPresenter.authenticationError())
			}
		MarketMenuItem.MENU_ITEM_INDICES ->
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
				view.openMenuItem(ServiceEndpoint.URL_NEW_MARKET_INDICES, newMarketMenuItem)
			} else {
				view.showError(errorPresenter.authenticationError())
			}
		MarketMenuItem.MENU_ITEM_STOCKS ->
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
				view.openMenuItem(ServiceEndpoint.URL_NEW_MARKET_ACTIONS, newMarketMenuItem)
			} else {
				view.showError(errorPresenter.authenticationError())
			}
		MarketMenuItem.MENU_ITEM_FUNDS ->
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
				view.openMenuItem(ServiceEndpoint.URL_NEW_MARKET_FONDS, newMarketMenuItem)
			} else {
				view.showError(errorPresenter.authenticationError())
			}
		MarketMenuItem.MENU_ITEM_TRACKERS ->
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
				view.openMenuItem(ServiceEndpoint.URL_NEW_MARKET_TRACKERS, newMarketMenuItem)
			} else {
				view.showError(errorPresenter.authenticationError())
			}
		MarketMenuItem.MENU_ITEM_LEVERAGE ->
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
				view.openMenuItem(ServiceEndpoint.URL_NEW_MARKET_PRODUITSEFFETDELEVIER, newMarketMenuItem)
			} else {
				view.showError(errorPresenter.authenticationError())
			}
		MarketMenuItem.MENU_ITEM_CERTIFICATES ->
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
				view.openMenuItem(ServiceEndpoint.URL_NEW_MARKET_PRODUITSINVESTISSEMENT, newMarketMenuItem)
			} else {
				view.showError(errorPresenter.authenticationError())
			}
		MarketMenuItem.MENU_ITEM_BONDS ->
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
				view.openMenuItem(ServiceEndpoint.URL_NEW_MARKET_OBLIGATIONS, newMarketMenuItem)
			} else {
				view.showError(errorPresenter.authenticationError())
			}
		MarketMenuItem.MENU_ITEM_INDICES_ANALYSIS ->
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
				view.openMenuItem(ServiceEndpoint.URL_NEW_MARKET_ANALYSESINDICES, newMarketMenuItem)
			} else {
				view.showError(errorPresenter.authenticationError())
			}
		MarketMenuItem.MENU_ITEM_STOCKS_ANALYSIS ->
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
				view.openMenuItem(ServiceEndpoint.URL_NEW_MARKET_ANALYSESACTIONS, newMarketMenuItem)
			} else {
				view.showError(errorPresenter.authenticationError())
			}
		MarketMenuItem.MENU_ITEM_NEWS ->
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
				view.openMenuItem(ServiceEndpoint.URL_NEW_MARKET_NEWS, newMarketMenuItem)
			} else {
				view.showError(errorPresenter.authenticationError())
			}
		MarketMenuItem.MENU_ITEM_INTEREST_RATES ->
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
				view.openMenuItem(ServiceEndpoint.URL_NEW_MARKET_TAUXINTERETS, newMarketMenuItem)
			} else {
				view.showError(errorPresenter.authenticationError())
			}
		MarketMenuItem.MENU_ITEM_CURRENCIES ->
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
				view.openMenuItem(ServiceEndpoint.URL_NEW_MARKET_DEVISES, newMarketMenuItem)
			} else {
				view.showError(errorPresenter.authenticationError())
			}
		MarketMenuItem.MENU_ITEM_COMMODITIES ->
			if (featureFlipper.isEnabled(FeatureFlag.MARKET_DATA)) {
				// The last enum branch; there is no else, so any unlisted value would be a compile
				// error rather than a silent no-op.
				view.openMenuItem(ServiceEndpoint.URL_NEW_MARKET_MATIERESPREMIERES, newMarketMenuItem)
			} else {
				view.showError(errorPresenter.authenticationError())
			}
	}.exhaustive
}
