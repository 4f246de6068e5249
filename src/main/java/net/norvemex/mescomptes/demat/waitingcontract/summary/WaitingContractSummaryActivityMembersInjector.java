/*
 * Static setters for the activity's controller, viewDecorator and fileProvider fields; the
 * component calls them last, after the inherited injector groups.
 */
package net.norvemex.mescomptes.demat.waitingcontract.summary;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.android.common.demat.waitingcontracts.summary.ContractSummaryActions;
import fr.lorveto.android.common.demat.waitingcontracts.summary.WaitingContractSummaryView;
import fr.lorveto.android.common.helpers.FileUriProvider;

public final class WaitingContractSummaryActivityMembersInjector {

  public static void injectController(
      WaitingContractSummaryActivity instance, ContractSummaryActions controller) {
    instance.controller = controller;
  }

  public static void injectExecutor(
      WaitingContractSummaryActivity instance,
      ValueHolder<WaitingContractSummaryView> executor) {
    // Receives the component-scoped ValueHolder, the same object the summary presenter's view was
    // built around.
    instance.viewDecorator = executor;
  }

  public static void injectActivityHelper(
      WaitingContractSummaryActivity instance, FileUriProvider activityHelper) {
    instance.fileProvider = activityHelper;
  }
}
