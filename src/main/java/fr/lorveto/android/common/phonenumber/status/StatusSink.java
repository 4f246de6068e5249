/*
 * Receives a pill view model to show; DeferredStatusSink forwards it through an executor.
 */
package fr.lorveto.android.common.phonenumber.status;

public interface StatusSink {
  void publish(PillViewModel viewModel);
}
