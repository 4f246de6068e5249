/*
 * Builds the BPF contacts display model from a fixed title string and a flag that is true on
 * phones and false on tablets. Because it is typed on Widget, it accepts any widget passed through
 * toDisplayModel and ignores the widget's contents.
 */
package net.norvemex.mescomptes.dashboard.presenter;

import android.content.res.Resources;

import fr.lorveto.core.entity.widget.Widget;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel;

public class ContactBpfPresenter extends WidgetPresenter<Widget> {

    public final Resources resources;
    public final DeviceInfoManager appManager;

    public ContactBpfPresenter(Resources resources, DeviceInfoManager appManager) {
        super(Widget.class);
        this.resources = resources;
        this.appManager = appManager;
    }

    @Override
    public DashboardWidgetDisplayModel createDisplayModel(Widget widget) {
        return new DashboardWidgetDisplayModel.BPFContactsWidgetDisplayModel(
                resources.getString(R.string.widget_bpf_contacts_title),
                !appManager.isTablet()
        );
    }
}
