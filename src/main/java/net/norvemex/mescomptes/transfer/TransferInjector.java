package net.norvemex.mescomptes.transfer;

/**
 * Entry point that TransferComponent implements to fill a TransferPagerFragment's fields.
 */
public interface TransferInjector {

    void injectMembers(TransferPagerFragment fragment);
}
