package net.norvemex.mescomptes.transfer.history;

/**
 * What TransferHistoryComponent.build() hands back: fills a TransferHistoryFragment's fields.
 */
public interface TransferHistoryInjectable {
  void inject(TransferHistoryFragment target);
}
