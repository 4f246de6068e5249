/*
 * Reply type whose data part is AppointmentsData; its default service name is RDVList.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class AppointmentsResponse extends BaseResponse<AppointmentsData> {

    @Override
    public String getServiceByDefault() {
        return "RDVList";
    }

}
