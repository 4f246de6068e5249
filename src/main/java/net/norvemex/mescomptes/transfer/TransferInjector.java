package net.norvemex.mescomptes.transfer;

/**
 * Entry point that TransferComponent implements to fill a TransferPagerFragment's fields; the
 * transfer screens reach their subcomponents through it (TransferComponent3).
 */
public interface TransferInjector extends TransferComponent3 {

    void injectMembers(TransferPagerFragment fragment);
}
