/*
 * Fills four fields of a BetterOrderMaskActivity, one static method per field: the order mask
 * presenter, the header information presenter, the my-order controller and the limit field
 * controller. Each method writes only its own field, so the calls can come in any order. Calling a
 * method again replaces the value it stored before, and a null argument is stored as it is.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.better;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.OrderMaskPresenter;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.better.HeaderInformationIsinPresenter;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.myorder.MyOrderController;
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.ordertypefield.LimitFieldController;

public final class BetterOrderMaskActivityInjector {
  public static void injectOrderMaskInfrastructure(BetterOrderMaskActivity instance,
      OrderMaskPresenter orderMaskInfrastructure) {
    instance.controller = orderMaskInfrastructure;
  }

  public static void injectHeaderInformation(BetterOrderMaskActivity instance,
      HeaderInformationIsinPresenter headerInformation) {
    instance.headerController = headerInformation;
  }

  public static void injectMyOrder(BetterOrderMaskActivity instance,
      MyOrderController myOrder) {
    instance.myOrderController = myOrder;
  }

  public static void injectOrderTypeField(BetterOrderMaskActivity instance,
      LimitFieldController orderTypeField) {
    instance.orderTypeFieldController = orderTypeField;
  }
}
