/*
 * Response model for the appointment cancellation call; it is typed with DummyResponseData, so it
 * carries no payload of its own.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.android.network.response.DummyResponseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CancelAppointmentResponse extends BaseResponse< DummyResponseData >
{
	/**
	 * Public so that other code can refer to the same service name without repeating the literal.
	 */
	public static final String DEFAULT_SERVICE_NAME = "annulerRDV";

	@Override
	@JsonIgnore
	public String getServiceByDefault()
	{
		return DEFAULT_SERVICE_NAME;
	}
}
