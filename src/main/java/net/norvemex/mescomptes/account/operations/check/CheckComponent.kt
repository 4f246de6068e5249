package net.norvemex.mescomptes.account.operations.check

/**
 * The operation checking screen's component (AccountComponent2.createCheckComponent builds it from
 * the checking module). Its screen, OperationsCheckingActivity, is declared nowhere yet, so no
 * inject method is written.
 */
interface CheckComponent
