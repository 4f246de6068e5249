/*
 * Single static setter that stores a PartnersListController in the searchPartnersListController
 * field of a CashbackUniverseDetailsPartnersViewController, with no checks.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes.details;

import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListController;

public final class UniversesDetailsInjector {

    public static void setPartnersList(final CashbackUniverseDetailsPartnersViewController injectee, final PartnersListController partnersList) {
        injectee.searchPartnersListController = partnersList;
    }

}
