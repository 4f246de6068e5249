/*
 * Static setters that a dependency-injection component uses to place the view holder and the
 * presenter straight into OperationDetailActivity's fields, one field per setter, before the
 * activity uses them.
 */
package net.norvemex.mescomptes.account.operations.detail;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.account.operation.OperationPresenter;
import fr.lorveto.android.common.account.operation.OperationView;

public final class OperationDetailInjector {
  public static void setDetailDecorator(OperationDetailActivity instance, ValueHolder<OperationView> operationDetailViewDecorator) {
    instance.operationDetailViewDecorator = operationDetailViewDecorator;
  }

  public static void setOperation(OperationDetailActivity instance,
      OperationPresenter operation) {
    instance.presenter = operation;
  }
}
