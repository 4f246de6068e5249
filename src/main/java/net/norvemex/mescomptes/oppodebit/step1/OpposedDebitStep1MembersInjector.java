/*
 * One-call contract for filling an OpposedDebitStep1Activity's injected fields.
 */
package net.norvemex.mescomptes.oppodebit.step1;

public interface OpposedDebitStep1MembersInjector {
  void injectMembers(OpposedDebitStep1Activity instance);
}
