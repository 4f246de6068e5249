/*
 * Describes the response envelope for the annulerVirement service, whose payload carries no data,
 * hence the DummyResponseData type argument.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.delete;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.android.network.response.DummyResponseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransferDeleteResponse extends BaseResponse<DummyResponseData> {

  public static final String DEFAULT_SERVICE_NAME = "annulerVirement";

  @Override
  @JsonIgnore
  public String getServiceByDefault() {
    return DEFAULT_SERVICE_NAME;
  }
}
