/*
 * One-call contract for filling an OpposedDebitStep2Activity's injected fields.
 */
package net.norvemex.mescomptes.oppodebit.step2;

public interface OpposedDebitStep2MembersInjector {
  void injectMembers(OpposedDebitStep2Activity instance);
}
