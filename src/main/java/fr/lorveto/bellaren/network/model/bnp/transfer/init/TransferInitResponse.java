/*
 * Response envelope for the initialisationVirement service, with TransferInitResponseData as its
 * payload.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.init;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class TransferInitResponse extends BaseResponse<TransferInitResponseData> {

  @Override
  public String getServiceByDefault() {
    return "initialisationVirement";
  }
}
