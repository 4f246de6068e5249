/*
 * Assigns the given view model straight to the activity's lifeInsuranceCharacteristicViewModel
 * field, as the last step of DaggerCharacteristicComponent's injection.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.characteristic;

import fr.lorveto.lifeinsurance.infrastructure.LifeInsuranceCharacteristicViewModel;

public final class CharacteristicContractInfoActivityInjector {
    public static void injectInfoHelper(CharacteristicContractInfoActivity activity, LifeInsuranceCharacteristicViewModel lifeInsuranceCharacteristicViewModel) {
        activity.lifeInsuranceCharacteristicViewModel = lifeInsuranceCharacteristicViewModel;
    }
}
