/*
 * Shows the snapshot of one security to users who hold CCI_MARKET_DATA. Callers build the
 * arguments with createArguments, which stores the security under "BUNDLE". showContent reads it
 * back and passes it to SnapshotVmc.newInstance under "SECURITY". CCI events go to eventFilter
 * first and reach the base routing only when the filter does not handle them.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotVmc;

import fr.lorveto.android.common.R;

import app.base.ui.screens.ScreenActivity;
import app.base.ui.screens.shell.ScreenContext;
import app.base.ui.screens.shell.events.filters.SnapshotEventFilter;
import app.base.services.rights.Right;
import app.base.services.rights.UserRights;

public class CCISnapshotDelegate extends CCIScreenInnerDelegate {
    public Toolbar toolbar;


    /**
     * onCCIEvent consults this on every event, so it must not be null.
     */
    public final SnapshotEventFilter eventFilter;

    public CCISnapshotDelegate(final ScreenContext context, final Bundle arguments, final boolean isEmbedded, SnapshotEventFilter eventFilter) {
        super(context, arguments, isEmbedded);
        this.eventFilter = eventFilter;
    }

    public static Bundle createArguments(final CCSecurity ccSecurity) {
        final Bundle arguments = new Bundle(1);
        // showContent reads this "BUNDLE" key; arguments built any other way leave the security
        // null.
        arguments.putSerializable("BUNDLE", ccSecurity);
        return arguments;
    }

    @Override
    public void setupScreen(final ScreenActivity activity) {
        activity.setContentView(R.layout.activity_cci);
        // This must follow setContentView so the toolbar and loader exist when they are bound.
        ButterKnife.bind(this, activity);

        activity.setSupportActionBar(toolbar);
        activity.setTitle(R.string.common_cci_snapshort_title);

        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.c(true);
        }
    }

    @Override
    public void onCCIEvent(CCIEvent ccievent) {
        // A true result from handle consumes the event. A false result passes it to the base,
        // which still forwards it only if its name is in snapshotEventNames.
        if(!eventFilter.handle(ccievent)){
            super.onCCIEvent(ccievent);
        }
    }

    @Override
    public boolean isAccessible(final UserRights userRights) {
        return userRights.hasRight(Right.CCI_MARKET_DATA);
    }

    @Override
    public void showContent(final ScreenActivity activity) {
        // This reads the field before the local of the same name below hides it for the rest of
        // the method. getSerializable returns null when the key is absent.
        CCSecurity ccSecurity = (CCSecurity) arguments.getSerializable("BUNDLE");

        // we push the security in the arguments of the vmc
        Bundle arguments = new Bundle();
        // The security is stored again under "SECURITY" in a fresh Bundle; the delegate's own
        // arguments are not passed to SnapshotVmc.
        arguments.putSerializable("SECURITY", ccSecurity);
        SnapshotVmc snapshot = SnapshotVmc.newInstance(arguments);

        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.a();
        fragmentTransaction.a(R.id.cciContainerLayout, snapshot, null);
        fragmentTransaction.b();
    }
}
