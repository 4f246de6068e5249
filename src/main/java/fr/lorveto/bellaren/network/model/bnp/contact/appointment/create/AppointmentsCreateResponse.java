/*
 * Response model for appointment creation; it is typed with DummyResponseData, so it carries no
 * payload, and "appointmentCreation" is its default service.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment.create;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.android.network.response.DummyResponseData;

public class AppointmentsCreateResponse extends BaseResponse< DummyResponseData >
{
	@Override
	public String getServiceByDefault()
	{
		return "appointmentCreation";
	}
}
