/*
 * Single static setter that stores an ApiGeeQueryDispatcher in a LyfPaySubscriptionActivity's
 * controller field, with no null check.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay.subscription;

import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.ApiGeeQueryDispatcher;

public final class SubscriptionInjector {

    public static void injectSubscriptionInfra(LyfPaySubscriptionActivity lyfPaySubscriptionActivity, ApiGeeQueryDispatcher apiGeeQueryDispatcher) {
        lyfPaySubscriptionActivity.controller = apiGeeQueryDispatcher;
    }
}
