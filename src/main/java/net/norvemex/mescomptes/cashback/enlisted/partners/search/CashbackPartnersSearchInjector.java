/*
 * Single static setter that places a PartnersListController in the searchPartnersListController
 * field of a CashbackSearchPartnersListActivity, with no null check.
 */
package net.norvemex.mescomptes.cashback.enlisted.partners.search;

import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListController;

public final class CashbackPartnersSearchInjector {

    public static void setPartnersList(final CashbackSearchPartnersListActivity injectee, final PartnersListController partnersList) {
        injectee.searchPartnersListController = partnersList;
    }

}
