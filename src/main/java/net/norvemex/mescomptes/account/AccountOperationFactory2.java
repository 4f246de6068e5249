/*
 * Supplies an OperationItemsMapper from AccountModule2.provideRopPresenterHelper and rejects a
 * null result via checkNotNullFromProvides.
 */
package net.norvemex.mescomptes.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.account.operation.OperationItemsMapper;
import net.norvemex.mescomptes.account.operations.OperationDisplayMapper;

public final class AccountOperationFactory2 implements Factory<OperationItemsMapper> {
  @Override // javax.inject.Provider
  public OperationItemsMapper get() {
    // get passes null as the display mapper to createOperation.
    return createOperation(null);
  }

  public static OperationItemsMapper createOperation(OperationDisplayMapper operationDisplayMapper) {
    return Preconditions.checkNotNullFromProvides(AccountModule2.provideRopPresenterHelper(operationDisplayMapper));
  }
}
