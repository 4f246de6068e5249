/*
 * Response envelope for the historiqueVirement service, with TransferHistoryResponseData as its
 * payload.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.history;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class TransferHistoryResponse extends BaseResponse<TransferHistoryResponseData> {

  @Override
  public String getServiceByDefault() {
    return "historiqueVirement";
  }
}
