/*
 * Asks the consent-label mapper factory for a BasePreferenceMapper over the app resources and
 * session store, and throws a NullPointerException instead of returning null if the factory yields
 * none.
 */
package net.norvemex.mescomptes.preferencesmarketing.detail;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.BasePreferenceMapper;
import fr.lorveto.shared.session.SessionStore;

public final class DetailInfrastructureFactory {

    public static BasePreferenceMapper provideInfrastructure(
            ConsentLabelMapperFactory mapper,
            Resources resources,
            SessionStore sessionStore
    ) {
        return Preconditions.checkNotNullFromProvides(mapper.createLabelMapper(
                resources,
                sessionStore
        ));
    }

}
