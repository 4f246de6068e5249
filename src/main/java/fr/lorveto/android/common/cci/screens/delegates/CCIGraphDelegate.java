/*
 * Shows a graph fragment in landscape. setupScreen locks the orientation to sensor landscape,
 * inflates the shared CCI layout and installs the bound toolbar. showContent puts a GraphVmc into
 * R.id.cciContainerLayout. Unlike the market screens, it sets no title, sends no page view and
 * does not override the accessibility check.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.brataza.cci.mobile.module.snapshot.ui.widgets.graph.graph.GraphVmc;

import fr.lorveto.android.common.R;

import app.common.ui.base.BaseActivity;
import app.common.ui.base.cci.ScreenContext;

import q0.b.a.a;
import q0.m.a.s;

public class CCIGraphDelegate extends CCIScreenInnerDelegate {
    public Toolbar toolbar;
    public CCIGraphDelegate(ScreenContext screenContext, Bundle arguments, boolean isEmbedded) {
        super(screenContext, arguments, isEmbedded);
    }

    @Override
    public void showContent(BaseActivity activity) {
        s transaction;
        Fragment fragment = new GraphVmc();
        // The graph gets the arguments this delegate was built with; they are attached before the
        // fragment goes to the fragment manager.
        fragment.setArguments(arguments);
        transaction = activity.getSupportFragmentManager().a();
        transaction.a(R.id.cciContainerLayout, fragment, null);
        transaction.b();
    }

    @Override
    public void setupScreen(BaseActivity activity) {
        // Requested before the layout is set, so the content is inflated for landscape.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        activity.setContentView(R.layout.activity_cci);
        ButterKnife.bind(this, activity);
        activity.setSupportActionBar(toolbar);
        a supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.e();
        }
    }
}
