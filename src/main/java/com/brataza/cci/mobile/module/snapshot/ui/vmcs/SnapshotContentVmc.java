/*
 * Builds a row of widget fragments from the CCWidgetModel list stored in its arguments under
 * SNAPSHOT_CONTENT_WIDGETS. For each model, onCreateView does four things. It creates a padded
 * container that takes the model's resId as its id and the model's weight as its layout weight. It
 * instantiates the widget class by name with the security, the identifier and any extras, and
 * commits it through its own child transaction. The row's weightSum is the total weight, raised to
 * at least 1, and onDetach clears Fragment's private child fragment manager field by reflection.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCIBaseFragment;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.snapshot.data.model.CCWidgetModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SnapshotContentVmc extends CCIBaseFragment {

    public static final String TAG = "SnapshotContentVmc";
    /**
     * Argument key for an ArrayList of CCWidgetModel, which onCreateView casts directly from the
     * serializable value.
     */
    public static final String SNAPSHOTCONTENTWIDGETS = "SNAPSHOT_CONTENT_WIDGETS";

    public SnapshotContentVmc() {
        // Empty constructor required for fragment subclasses
    }

    /**
     * widgetName must be a fully qualified Fragment class name; Fragment.instantiate builds that
     * class reflectively with the bundle as its arguments and throws InstantiationException if the
     * class cannot be found or created.
     */
    private Fragment createFragmentByOrdinal(String widgetName, String identifier, CCSecurity security) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("SECURITY", security);
        // The identifier is stored with putSerializable, and widgets read it back under the key
        // identifier from this bundle.
        bundle.putSerializable("identifier", identifier);
        return Fragment.instantiate(getActivity(), widgetName, bundle);
    }

    private Fragment createFragmentByOrdinal(String widgetName, String identifier, CCSecurity security, String extras) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("SECURITY", security);
        bundle.putSerializable("identifier", identifier);
        // Only this overload sets SNAPSHOT_FACTORY_EXTRAS, and onCreateView picks it when the
        // model carries extras, so a widget without extras finds no value under that key.
        bundle.putString("SNAPSHOT_FACTORY_EXTRAS", extras);
        return Fragment.instantiate(getActivity(), widgetName, bundle);
    }

    public static SnapshotContentVmc newInstance(Bundle bundle) {
        final SnapshotContentVmc snapshotContentVmc = new SnapshotContentVmc();
        snapshotContentVmc.setArguments(bundle);
        return snapshotContentVmc;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No orientation is set, so the default horizontal LinearLayout places the widgets side by
        // side.
        final LinearLayout linearLayout = new LinearLayout(getActivity());
        final ArrayList<CCWidgetModel> widgetModels =
                (ArrayList<CCWidgetModel>) getArguments().getSerializable(SNAPSHOTCONTENTWIDGETS);

        // A missing widget list yields an empty row with no child fragments.
        if (widgetModels == null) {
            return linearLayout;
        }

        final FragmentManager fm = getChildFragmentManager();

        float totalweight = 0f;

        final int dimension = widgetModels.size();

        int index = 0;

        for (CCWidgetModel model : widgetModels) {
            // A fragment left in this resId by an earlier view creation is found here and passed
            // to a separate transaction before the new widget is created.
            Fragment fragment = fm.findFragmentById(model.getResId());
            FragmentTransaction removeFragmentTransaction =
                    new BackStackRecord((FragmentManagerImpl) fm);
            if (fragment != null) {
                removeFragmentTransaction.d(fragment);
                removeFragmentTransaction.a();
            }

            totalweight += model.getWeight();
            if (model.getExtras() == null) {
                fragment = createFragmentByOrdinal(model.getWidgetName(), model.getIdentifier(), model.getSecurity());
            } else {
                fragment = createFragmentByOrdinal(model.getWidgetName(), model.getIdentifier(), model.getSecurity(), model.getExtras());
            }

            // With zero width and a weight, each container's share of the row is its weight
            // divided by weightSum.
            final LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, model.getWeight());
            // Each gap side is a quarter of dimen_48px with integer division: 48 px gives 48/2/2 =
            // 12, so neighbouring widgets sit 24 px apart and the outer edges get none. With three
            // widgets, the first has a right padding of 12, the middle 12 on both sides and the
            // last a left padding of 12.
            final int padding = getResources().getDimensionPixelSize(R.dimen.dimen_48px);
            final LinearLayout leftLinearLayout = new LinearLayout(getActivity());
            // Both conditions hold only for a single widget, which gets no padding.
            if (index == 0 && index == (dimension - 1)) {
                // Do nothing as there is only 1 widget and we can not set the paddings
                LogProvider.logger.i(SnapshotContentVmc.class.getName(),"Do Nothing");
            } else if (index == 0) {
                leftLinearLayout.setPadding(0, 0, padding / 2 / 2, 0);
            } else if (index == (dimension - 1)) {
                leftLinearLayout.setPadding(padding / 2 / 2, 0, 0, 0);
            } else {
                leftLinearLayout.setPadding(padding / 2 / 2, 0, padding / 2 / 2, 0);
            }
            leftLinearLayout.setLayoutParams(layoutParams);
            // The container's id equals the model's resId, which both the findFragmentById lookup
            // above and the transaction below rely on. Each model needs its own resId so that
            // widgets land in separate containers.
            leftLinearLayout.setId(model.getResId());
            linearLayout.addView(leftLinearLayout);
            index++;

            final FragmentTransaction fragmentTransaction =
                    new BackStackRecord((FragmentManagerImpl) fm);
            // Each widget is added in its own transaction and kept off the back stack, so back
            // leaves the snapshot screen instead of removing widgets one by one.
            fragmentTransaction.a(model.getResId(), fragment);
            fragmentTransaction.a();
        }

        // Sums below 1 are raised to 1. Weights 0.3 and 0.2 total 0.5, so together they fill only
        // half the row. Weights 1 and 2 give a sum of 3, so the widgets take a third and two
        // thirds.
        linearLayout.setWeightSum(totalweight >= 1 ? totalweight : 1);

        return linearLayout;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Sets Fragment's private mChildFragmentManager to null after detach; if the Fragment
        // class in use lacks that field or denies access, the exception is logged and detach still
        // completes.
        try {
            final Field childFragmentManager =
                    Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            LogProvider.logger.e(TAG, "Error", e);
        } catch (IllegalAccessException e) {
            LogProvider.logger.e(TAG, "Error", e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Passes the visibility hint on to the child fragments once this fragment is resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before resume are not forwarded; each non-null child gets the value
        // that super has just stored, read back through getUserVisibleHint.
        if (isResumed() && getChildFragmentManager() != null) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (Fragment frag : fragments) {
                    if (frag != null) {
                        frag.setUserVisibleHint(getUserVisibleHint());
                    }
                }
            }
        }
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {

    }
}
