/*
 * Implements DeleteBeneficiaryRepository so that every deleteBeneficiary call ignores the id and
 * throws a BusinessRuleException, meaning no deletion ever completes through it.
 */
package fr.lorveto.transfer.beneficiary.list.repository;

import fr.lorveto.shared.network.exception.BusinessRuleException;
import fr.lorveto.shared.network.exception.NetworkException;

import org.jetbrains.annotations.NotNull;

public class StubBeneficiaryListRepository implements DeleteBeneficiaryRepository {

   @Override
   public void deleteBeneficiary(@NotNull String beneficiaryId) throws NetworkException {
      throw new BusinessRuleException(-20, "", "supprimerBeneficiaire", false);
   }
}
