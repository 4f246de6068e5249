/*
 * Response type with the shared BaseData payload, whose getServiceByDefault override returns the
 * fixed service name gestionTerminal.
 */
package fr.lorveto.bellaren.network.model.bnp.profilenotification;

import fr.lorveto.shared.android.network.response.BaseData;
import fr.lorveto.shared.android.network.response.BaseResponse;

public class ProfileNotificationResponse extends BaseResponse<BaseData> {

    @Override
    public String getServiceByDefault() {
        return "gestionTerminal";
    }
}
