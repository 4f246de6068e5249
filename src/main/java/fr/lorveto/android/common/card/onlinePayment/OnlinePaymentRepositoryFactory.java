package fr.lorveto.android.common.card.onlinePayment;

import android.content.Context;

import dagger.internal.b;
import dagger.internal.c;

import fr.lorveto.android.common.card.CardErrorMapper;
import fr.lorveto.shared.entity.versioning.ApplicationName;

/**
 * Dagger provision of the card error mapper for the given context and application name; null is
 * rejected.
 */
public final class OnlinePaymentRepositoryFactory implements b<CardErrorMapper> {

    public static CardErrorMapper provideCardErrorMapper(Context context, ApplicationName applicationName) {
        return c.e(CardRepositoriesKt.createCardManager(context, applicationName));
    }
}
