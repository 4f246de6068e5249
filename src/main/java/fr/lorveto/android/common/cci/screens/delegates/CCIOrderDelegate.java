/*
 * Runs the order entry screen inside the shared CCI layout. setupScreen must come first: it keeps
 * the activity, takes the trackers, reporter and screen service from the application component,
 * builds the OrderPresenter through an OrderModule, then inflates the layout and binds the
 * toolbar. showContent logs the first order step on tracker2 and places an OrderMask carrying this
 * delegate's arguments in the container. onEvent closes the activity, records the confirmed
 * account number, or holds back selected events from the parent.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.melretix.cci.mobile.module.core.service.events.OrderMaskSelectedItems;
import com.brataza.cci.mobile.module.ordermask.ui.vmcs.OrderMask;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OrderConfirmationDetailsResponse;

import fr.lorveto.android.common.R;

import application.main.core.injection.ApplicationComponentImpl;

import shared.mobile.data.repositories.order.OrderRepository;
import shared.mobile.services.analytics.reporting.AnalyticsReporter;
import shared.mobile.services.analytics.tracking.AnalyticsTracker;
import shared.mobile.services.network.NetworkClient;
import shared.mobile.ui.base.AppComponent;
import shared.mobile.ui.base.BaseActivity;
import shared.mobile.ui.base.ComponentProvider;
import shared.mobile.ui.base.screen.ScreenComponent;
import shared.mobile.ui.base.screen.cci.CciScreenService;
import shared.mobile.ui.base.screen.cci.order.OrderModule;
import shared.mobile.ui.base.screen.cci.order.OrderPresenter;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import q0.b.a.a;
import q0.m.a.s;

import s0.b0.a.a.b.g.m.b.p;

/**
 * Delegate to manage order screen.
 *
 */
public class CCIOrderDelegate extends CCIScreenInnerDelegate {

  /**
   * These are exact, case-sensitive event names. Any of them ends the activity in onEvent, yet the
   * event is still processed further below.
   */
  public static final List<String> orderScreens =
      Arrays.asList("module.ordermask.orderdetails", "module.ordermask.orderTosnapshot", "module.ordermask.portfolio",
          "module.ordercanel.orderdetails", "module.ordercanel.orderTosnapshot");

  public Toolbar toolbar;

  public Activity activity;
  /**
   * Read once in the constructor. It is null when the argument is absent, and then no event is
   * ever held back in onEvent.
   */
  public String originatingScreen;

  /**
   * Simple constructor.
   *
   * @param component A screen component
   * @param arguments A arguments
   * @param visible A visibility
   */
  public CCIOrderDelegate(ScreenComponent component, Bundle arguments, boolean visible) {
    super(component, arguments, visible);
    // arguments must not be null here, since getString is called on it directly.
    originatingScreen = arguments.getString("arg-originating-screen");
  }

  /**
   * Create args.
   *
   * @param bundle A order configuration screen bundle
   * @return new order bundle
   */
  public static Bundle createArgs(OrderMaskSelectedItems bundle) {
    Bundle arguments = new Bundle();
    // The selection is stored under the "BUNDLE" key, the only entry of the returned bundle.
    arguments.putSerializable("BUNDLE", bundle);
    return arguments;
  }

  /**
   * Show content screen.
   *
   * @param activity Order activity
   */
  @Override
  public void showContent(BaseActivity activity) {

    //step1 track
    tracker2.forContentType("Marches")
        .trackScreen("Marches/passer un ordre/etape 1 configuration");

    final OrderMask order = new OrderMask();
    order.setArguments(arguments);
    order.showHeader(false);

    s fragmentTransaction = activity.getSupportFragmentManager().a();
    fragmentTransaction.a(R.id.cciContainerLayout, order, null);
    fragmentTransaction.b();
  }

  /**
   * Setup screen.
   *
   * @param activity Order activity
   */
  @Override
  public void setupScreen(BaseActivity activity) {

    // Kept so that onEvent can finish the activity; an event arriving before setupScreen would hit
    // a null activity.
    this.activity = activity;

    // resolve the dependencies of this screen from the application component
    AppComponent component = ((ComponentProvider) activity.getApplication()).getComponent();
    if (component == null) {
      throw new NullPointerException();
    }
    OrderModule orderModule = new OrderModule();
    if (component == null) {
      throw new IllegalStateException(s0.f.a.a.a.b(AppComponent.class, new StringBuilder(), " must be set"));
    }
    AnalyticsTracker screenTracker = ((ApplicationComponentImpl) component).getAnalyticsTracker();
    p.a(screenTracker, "Cannot return null from a non-@Nullable component method");
    tracker = screenTracker;
    AnalyticsReporter reporter = ((ApplicationComponentImpl) component).getAnalyticsReporter();
    p.a(reporter, "Cannot return null from a non-@Nullable component method");
    analyticsReporter = reporter;
    CciScreenService screenService = ((ApplicationComponentImpl) component).getCciScreenService();
    p.a(screenService, "Cannot return null from a non-@Nullable component method");
    cciScreenService = screenService;
    p.a(((ApplicationComponentImpl) component).getNetworkClient(), "Cannot return null from a non-@Nullable component method");
    Executor executor = ((ApplicationComponentImpl) component).getExecutor();
    p.a(executor, "Cannot return null from a non-@Nullable component method");
    NetworkClient networkClient = ((ApplicationComponentImpl) component).getNetworkClient();
    p.a(networkClient, "Cannot return null from a non-@Nullable component method");
    // The repository wraps the component's network client and is handed, with the executor, to
    // provideOrderPresenter, so the presenter depends on both.
    OrderRepository orderRepository = orderModule.provideOrderRepository(networkClient);
    p.a(orderRepository, "Cannot return null from a non-@Nullable @Provides method");
    OrderPresenter presenter = orderModule.provideOrderPresenter(executor, orderRepository);
    p.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    orderPresenter = presenter;
    // Same getter as above, but stored in tracker2, the field showContent reports the first order
    // step on.
    AnalyticsTracker orderTracker = ((ApplicationComponentImpl) component).getAnalyticsTracker();
    p.a(orderTracker, "Cannot return null from a non-@Nullable component method");
    tracker2 = orderTracker;

    // The layout must be set before ButterKnife.bind, which looks up cciToolbar among the
    // activity's views for setSupportActionBar to use.
    activity.setContentView(R.layout.activity_cci);
    ButterKnife.bind(this, activity);

    activity.setSupportActionBar(toolbar);

    a actionBar = activity.getSupportActionBar();
    if (actionBar != null) {
      actionBar.c(true);
    }
  }

  /**
   * Dispatch event.
   *
   * @param event A shell event
   */
  @Override
  public void onEvent(ShellEvent event) {

    // Example: "module.ordermask.portfolio" always finishes the activity here. With
    // originatingScreen "module.accounts.portfolioToSell" the checks below also keep it from the
    // parent; otherwise super.onEvent still receives it.
    if (orderScreens.contains(event.getEventName())) {
      activity.finish();
    }

    boolean orderConfirmationDetails = "event.order.confirm.details".equals(event.getEventName());
    if (orderConfirmationDetails) {
      // The event bundle must hold an OrderConfirmationDetailsResponse under
      // ORDER_CONFIRM_DETAILS. A missing entry makes the next line throw a NullPointerException.
      OrderConfirmationDetailsResponse confirmDetails = (OrderConfirmationDetailsResponse) event.getBundle().get("ORDER_CONFIRM_DETAILS");
      orderPresenter.setSecurityAccountNumber(confirmDetails.getSecurityAccountNumber());
      e1.a.a.d.a("Account RIB : %s", confirmDetails.getSecurityAccountNumber());
    } else {
      // Each check pairs the screen that opened this order with the event leading back to it. The
      // literals come first, so a null originatingScreen or event name just yields false.
      boolean shouldGoSnapshot = ("module.snapshot.snaptoorder".equals(originatingScreen) && "module.ordermask.orderTosnapshot".equals(event.getEventName()));
      boolean shouldGoToSell = ("module.accounts.portfolioToSell".equals(originatingScreen) && "module.ordermask.portfolio".equals(event.getEventName()));
      boolean shouldGoToBuy = ("module.accounts.portfolioToBuy".equals(originatingScreen) && "module.ordermask.portfolio".equals(event.getEventName()));
      boolean triggerBack = shouldGoSnapshot || shouldGoToSell || shouldGoToBuy;
      // Confirmation-detail events never reach the parent; other events reach it only when none of
      // the three pairs match.
      if (!triggerBack) {
        super.onEvent(event);
      }
    }
  }

  //-----------------------------------------------------------------------------------
  //                            Dependencies injection
  //-----------------------------------------------------------------------------------
  public OrderPresenter orderPresenter;

  /**
   * Assigned only in setupScreen, so showContent needs setupScreen to have run.
   */
  public AnalyticsTracker tracker2;
}
