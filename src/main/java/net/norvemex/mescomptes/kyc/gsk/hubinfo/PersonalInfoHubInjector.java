/*
 * Static helpers that each store one ready-made controller into a field of
 * PersonalInfoHubActivity, replacing any earlier value; PersonalInfoHubComponent calls both,
 * personal-info first, as its last injection steps.
 */
package net.norvemex.mescomptes.kyc.gsk.hubinfo;

import fr.lorveto.kyc.infrastructure.KycOriginController;
import fr.lorveto.kyc.ipe.personalinfo.infrastructure.PersonalInfoController;

public final class PersonalInfoHubInjector {

    public static void injectPersonalInfo(PersonalInfoHubActivity activity, PersonalInfoController controller) {
        activity.controller = controller;
    }

    public static void injectKycInfrastructure(PersonalInfoHubActivity activity, KycOriginController controller) {
        activity.getCollectIdController = controller;
    }
}
