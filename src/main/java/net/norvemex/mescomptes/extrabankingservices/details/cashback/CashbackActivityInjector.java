/*
 * Sets the cashback activity's controller field to the CashbackSubscriptionBridge it is handed,
 * and a second call simply replaces the first.
 */
package net.norvemex.mescomptes.extrabankingservices.details.cashback;

import fr.lorveto.extrabankingservices.details.cashback.infrastructure.CashbackSubscriptionBridge;

public final class CashbackActivityInjector {
    public static void injectService(ExtraBankingServicesCashbackActivity targetInstance, CashbackSubscriptionBridge service) {
        targetInstance.controller = service;
    }
}
