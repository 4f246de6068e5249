/*
 * Payload of TransferHistoryResponse, wrapping a single BnppTransferHistory under the JSON key
 * historiqueVirement.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.history;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransferHistoryResponseData extends BaseData {

  /**
   * Jackson matches this field and its accessors by the name historiqueVirement, so renaming them
   * without an annotation would leave it unbound.
   */
  public BnppTransferHistory historiqueVirement;

  public BnppTransferHistory getHistoriqueVirement() {
    return historiqueVirement;
  }

  public TransferHistoryResponseData setHistoriqueVirement(BnppTransferHistory historiqueVirement) {
    this.historiqueVirement = historiqueVirement;
    return this;
  }
}
