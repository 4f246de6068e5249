package net.norvemex.mescomptes.accountlist.displaymodel;

/**
 * Tag interface for all cells that belong to the account list recycler view
 */
public interface AccountListCellModel {}
