/*
 * Response model for the checkbook order save call; it is typed with DummyResponseData, carries no
 * payload of its own, and names "enregistrerCommande" as its default service.
 */
package fr.lorveto.bellaren.network.model.bnp.checkbooks.order.save;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.android.network.response.DummyResponseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckbooksOrderSaveResponse extends BaseResponse<DummyResponseData>
{
	@Override
	public String getServiceByDefault()
	{
		return "enregistrerCommande";
	}
}
