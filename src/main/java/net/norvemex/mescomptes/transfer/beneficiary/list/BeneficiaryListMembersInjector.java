/*
 * Contract for filling a BeneficiaryListFragment's dependencies; implemented by
 * BeneficiaryListComponentImpl.
 */
package net.norvemex.mescomptes.transfer.beneficiary.list;

public interface BeneficiaryListMembersInjector {
    void injectMembers(BeneficiaryListFragment instance);
}
