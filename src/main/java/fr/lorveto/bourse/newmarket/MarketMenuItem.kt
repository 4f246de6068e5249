/*
 * Lists the markets menu entries. Each entry pairs a string resource for its label with fixed
 * French text used as its analytics constant. The declaration order is the ordinal order, so
 * values() returns the entries in this sequence, and reordering them changes anything that relies
 * on ordinals.
 */
package fr.lorveto.bourse.newmarket

import fr.lorveto.bourse.R

/**
 * stringId is an Android string resource id. analyticConstant is a literal and is not taken from
 * resources, so it stays the same in every locale.
 */
enum class MarketMenuItem(val stringId: Int, val analyticConstant: String) {

    MENU_ITEM_SEARCH(R.string.market_item_search, "Rechercher une valeur"),
    MENU_ITEM_GLOBAL_MARKET_OVERVIEW(R.string.market_item_global_market_overview, "Voir la synthese des marches"),
    MENU_ITEM_INDICES(R.string.market_item_indices, "Palmares - indices"),
    MENU_ITEM_TRACKERS(R.string.market_item_trackers, "Palmares - trackers"),
    MENU_ITEM_LEVERAGE(R.string.market_item_leverage, "Palmares - produits a effet de levier"),
    MENU_ITEM_COMMODITIES(R.string.market_item_commodities, "Indicateurs - matieres premieres"),
    MENU_ITEM_FUNDS(R.string.market_item_funds, "Palmares - fonds"),
    MENU_ITEM_CURRENCIES(R.string.market_item_currencies, "Indicateurs - devises"),
    MENU_ITEM_INTEREST_RATES(R.string.market_item_interest_rates, "Indicateurs - taux interets"),
    MENU_ITEM_CERTIFICATES(R.string.market_item_certificates, "Palmares - produits investissement"),
    MENU_ITEM_NEWS(R.string.market_item_news, "Voir les actualites"),
    MENU_ITEM_WATCHLIST(R.string.market_item_watchlist, "Acceder au portefeuille virtuel"),
    MENU_ITEM_PERSONAL_LISTS(R.string.market_item_personal_lists, "Acceder aux listes personnelles"),
    MENU_ITEM_BONDS(R.string.market_item_bonds, "Palmares - obligations"),
    MENU_ITEM_NEWSLETTER(R.string.market_item_newsletter, "Nos lettres economiques - abonnement newsletters"),
    MENU_ITEM_INDICES_ANALYSIS(R.string.market_item_indices_analysis, "Palmares - analyses sur indices"),
    MENU_ITEM_STOCKS_ANALYSIS(R.string.market_item_stocks_analysis, "Palmares - analyses sur actions"),
    /**
     * The last constant needs no trailing semicolon because the enum declares no members after its
     * constants.
     */
    MENU_ITEM_STOCKS(R.string.market_item_stocks, "Palmares - action")
}
