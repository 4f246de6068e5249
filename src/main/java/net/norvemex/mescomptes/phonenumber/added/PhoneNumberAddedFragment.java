/*
 * Shows the user's registered phone number, can show or hide the postal code field, and opens the
 * change-number flow. Injection happens in onAttach. In onStart the fragment takes the router from
 * its host activity, registers itself in the shared view holder, starts loading and records the
 * screen view, and onStop undoes the router and holder steps. The presenter sends its results back
 * through the PhoneNumberInfoView methods, which write into the views bound in onViewCreated.
 */
package net.norvemex.mescomptes.phonenumber.added;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.phonenumber.added.PhoneNumberInfoView;
import fr.lorveto.android.common.phonenumber.router.PhoneNumberRouterView;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.analytics.Form;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.HashMap;
import java.util.Map;

import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;

public class PhoneNumberAddedFragment extends PasswordVerifyingActivity implements fr.lorveto.android.common.phonenumber.added.PhoneNumberInfoView {

    //region Injection
    public fr.lorveto.android.common.phonenumber.added.AddedLoader presenter;

    public AnalyticsTracker2 tracker;

    /**
     * Holds this fragment only between onStart and onStop; at other times it holds null.
     */
    public com.elnovex.executordecorator.ValueHolder<PhoneNumberInfoView> viewDelegate;

    @BindView(R.id.phoneNumberTextView)
    public TextView phoneNumberTextView;
    @BindView(R.id.postalCodeTextView)
    public TextView postalCodeTextView;
    //endregion

    public PhoneNumberRouterView router;

    /**
     * Does nothing when there is no router, meaning outside onStart and onStop or when the host
     * activity is not a PhoneNumberRouterView.
     */
    @OnClick(R.id.changePhoneNumberButton)
    public void changePhoneNumberButtonClicked() {
        final PhoneNumberRouterView localRouter = router;
        if (localRouter != null) {
            localRouter.showUpdate();
        }
    }

    @Override
    public void onAttach(Context context) {
        // A new component is built on every attach. Injecting before super.onAttach means the
        // base-class fields are already set when the superclass's onAttach runs.
        DaggerPhoneNumberAddedComponent.builder()
                .setMainComponent(AppComponentHolder.INSTANCE.getComponent())
                .build().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // If the host activity does not implement PhoneNumberRouterView, router stays null and the
        // change button does nothing.
        if (getActivity() instanceof PhoneNumberRouterView) {
            router = (PhoneNumberRouterView) getActivity();
        }

        // The fragment is registered before load() so that a view is already in the holder when
        // the presenter publishes its results.
        viewDelegate.setValue(this);

        presenter.load();

        // The screen event carries one extra parameter, "Form.start" set to "1", and marks step
        // one of the mobile-number change form.
        Map<String, String> map = new HashMap<>();
        map.put("Form.start", "1");
        trackScreen("Parametres", "Parametres/numero de mobile", map, new Form("Modification mobile", "Etape 1"));
    }

    @Override
    public void onStop() {
        // Clearing the router makes later clicks a no-op, and clearing the holder stops it keeping
        // a reference to the stopped fragment.
        router = null;

        viewDelegate.setValue(null);

        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_phone_number_added, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The Unbinder returned here is discarded, so bindings are never explicitly cleared by
        // this fragment.
        ButterKnife.bind(this, view);
    }

    public PhoneNumberAddedFragment() {
    }

    public static PhoneNumberAddedFragment newInstance() {
        PhoneNumberAddedFragment fragment = new PhoneNumberAddedFragment();
        return fragment;
    }

    @Override
    public void setAnrVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden postal code field takes no space in the
        // layout.
        postalCodeTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(ErrorDisplayModel errorDisplayModel) {
        showErrorDialog(errorDisplayModel);
    }

    @Override
    public void showPhoneNumber(String phoneNumber) {
        phoneNumberTextView.setText(phoneNumber);
    }
}
