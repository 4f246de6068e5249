/*
 * Callback interface through which a BeneficiaryAdapter.OnBeneficiarySelectedListener is handed to
 * the implementer.
 */
package net.norvemex.mescomptes.transfer.viewmodel;

import net.norvemex.mescomptes.transfer.beneficiary.list.BeneficiaryAdapter;

public interface BeneficiaryListListener {
  void onBeneficiarySelected(BeneficiaryAdapter.OnBeneficiarySelectedListener listener);
}
