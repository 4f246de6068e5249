/*
 * Static provider for the CardErrorMapper, built by CardRepositories.INSTANCE.createCardManager
 * from the Android context and the application name. A null result throws NullPointerException.
 */
package fr.lorveto.android.common.card.onlinePayment;

import android.content.Context;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.card.CardErrorMapper;
import fr.lorveto.shared.entity.versioning.ApplicationName;

public final class OnlinePaymentRepositoryFactory {

    public static CardErrorMapper provideCardErrorMapper(Context context, ApplicationName applicationName) {
        return Preconditions.checkNotNullFromProvides(CardRepositories.INSTANCE.createCardManager(context, applicationName));
    }
}
