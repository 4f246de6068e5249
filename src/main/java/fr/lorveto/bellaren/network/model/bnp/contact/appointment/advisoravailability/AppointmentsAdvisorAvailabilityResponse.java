/*
 * Ties the advisor availability call, "DispoConseiller", to AdvisorAvailabilityData as the typed
 * payload of its response.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment.advisoravailability;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class AppointmentsAdvisorAvailabilityResponse extends BaseResponse< AdvisorAvailabilityData >
{
    @Override
    public String getServiceByDefault()
    {
        return "DispoConseiller";
    }
}
