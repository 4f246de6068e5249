/*
 * Callbacks for a refresh request and for the selection of a BPF contacts advisor widget.
 */
package net.norvemex.mescomptes.dashboard.displaymodel;

public interface DisplayListener {

    void onRefreshRequested();

    void onWidgetSelected(DashboardWidgetDisplayModel.BPFContactsWidgetAdvisorDisplayModel widget);

}
