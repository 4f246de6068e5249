/*
 * Writes the given facade into the activity's controller field; the additional-information
 * component calls it last, after the shared base, authenticated and theme injectors have run.
 */
package net.norvemex.mescomptes.preferencesmarketing.additionalinformation;

import fr.lorveto.onetrust.preferencemarketing.additionalinformations.infrastructure.AdditionalInformationsFacade;

public final class AdditionalInformationActivityInjector {

    public static void injectInfrastructure(PreferencesMarketingAdditionalInformationActivity presenter,
                                            AdditionalInformationsFacade infrastructure) {
        presenter.controller = infrastructure;
    }

}
