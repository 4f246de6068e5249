/*
 * One-call contract to start a load; ExecutorLoader runs it on an executor.
 */
package fr.lorveto.android.common.phonenumber.router;

public interface PhoneNumberLoader {
  void load();
}
