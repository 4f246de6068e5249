package net.norvemex.mescomptes.transfer;

/**
 * Entry point that TransferComponent implements to fill a TransferPagerFragment's fields; the
 * transfer screens reach their subcomponents through TransferComponent3, a scope of its own.
 */
public interface TransferInjector {

    void injectMembers(TransferPagerFragment fragment);
}
