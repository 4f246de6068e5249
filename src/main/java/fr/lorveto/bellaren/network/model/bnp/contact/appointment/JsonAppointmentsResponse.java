/*
 * Ties the appointment list call, "RDVList", to JsonAppointmentsData as its payload.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class JsonAppointmentsResponse extends BaseResponse<JsonAppointmentsData>
{
	@Override
	public String getServiceByDefault()
	{
		return "RDVList";
	}
}
