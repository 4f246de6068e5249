/*
 * Fetches portfolio chart data for a securities account through the accounts facade and draws it
 * in up to two registered donut views, and fills any registered header views with account details.
 * Chart responses, chart errors and header responses are posted to the handler created at
 * construction, and views are only updated from there. Each chart result first goes to the
 * optional ResponseReceived listener, then is cached and bound as security or category items,
 * rescaled to total 100 percent and coloured. Tapping a donut's snapshot action looks up the
 * selected item's security type behind a progress dialog, and on success posts a shell event to
 * open its snapshot.
 */
package com.brataza.cci.mobile.module.accounts.data.controller.donut;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.ErrorMessageClicked;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.ProgressDialogVmc;
import com.brataza.cci.mobile.module.accounts.data.model.donut.DonutsItemVO;
import com.brataza.cci.mobile.module.accounts.data.model.donut.delegate.IRopDonutsDelegate;
import com.brataza.cci.mobile.module.accounts.data.utilis.ColorUtil;
import com.brataza.cci.mobile.module.accounts.ui.widgets.donut.portfoliodonut.PortfolioDonutHeaderView;
import com.brataza.cci.mobile.module.accounts.ui.widgets.donut.portfoliodonut.PortfolioDonutView;
import com.brataza.cci.mobile.module.core.configuration.AccountsTypeEnum;
import com.brataza.cci.mobile.module.mdservice.facade.MarketDataServiceProvider;
import com.brataza.cci.mobile.module.mdservice.factory.MarketDataServiceFactory;
import com.brataza.cci.mobile.module.transaction.controller.listners.ErrorListener;
import com.brataza.cci.mobile.module.transaction.controller.listners.ResponseListener;
import com.brataza.cci.mobile.module.transaction.response.accounts.chart.CategoryChart;
import com.brataza.cci.mobile.module.transaction.response.accounts.chart.PortfolioChartResponse;
import com.brataza.cci.mobile.module.transaction.response.accounts.chart.SecurityChart;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.AccountDetailResponse;
import com.brataza.cci.tx.service.facade.AccountsFacade;
import com.brataza.cci.tx.service.facade.impl.AccountsFacadeImpl;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PortFolioDonutController {

	public static final String TAG = "PortFolioDonutController";
	/**
	 * Appended to every percent label, so a missing or unformattable percentage yields a label
	 * that is just the sign.
	 */
	public static final String PERC = "%";

	public final Context context;
	public final AccountsFacade facade = new AccountsFacadeImpl();
	/**
	 * Created with the no-argument constructor, so it is bound to the looper of the thread that
	 * builds the controller; that thread must have a looper, and view updates run on it.
	 */
	public final Handler handler = new Handler();
	/**
	 * Holds at most two views, a limit kept by setDonutView; each view is wired in init, marked
	 * loading by sendRequest and redrawn by bindData.
	 */
	public final List<PortfolioDonutView> donutView = new ArrayList<>();
	public final List<PortfolioDonutHeaderView> headerView = new ArrayList<>();

	/**
	 * Last non-null chart response, kept even when error handling skips the bind, so refreshChart
	 * can redraw it later.
	 */
	public PortfolioChartResponse response;

	/**
	 * Two palettes read from resources; both go to ColorUtil.setColors on every bind.
	 */
	public final int[] colors;
	public final int[] colors2;
	/**
	 * Pending security-type lookup; a new lookup stops the previous one first, and both of its
	 * callbacks stop it too.
	 */
	public Task getSecurityTypeTask = null;
	public FragmentActivity fragmentActivity;

	public PortFolioDonutController(Context context){
		this.context = context;
		colors = context.getResources().getIntArray(R.array.cci_donut_color_list);
		colors2 = context.getResources().getIntArray(R.array.cci_donut_color_list_2);
		// Throws ClassCastException unless the context is a FragmentActivity, whose fragment
		// manager the progress dialog uses.
		fragmentActivity = (FragmentActivity) context;
	}


	/**
	 * Rebuilds every donut view from one response: a security pie gets one item per security, any
	 * other view one item per category. Items are rescaled, coloured and drawn; on tablets each
	 * view also gets a title, a chart list and the account valorisation as list header, and a null
	 * valorisation shows as the text null.
	 */
	private void bindData(PortfolioChartResponse response) {

		for (PortfolioDonutView view : donutView) {
			List<DonutsItemVO> donutItems;
			if (view.isSecurityPie()) {
				donutItems = getSecurityChartList(response);
				if (CCConfig.isTablet() ) {
					view.setChartHeader(context.getResources().getString(R.string.cci_portfolio_piechart_header_titres));
				}
			} else {
				donutItems = getCategoryChartList(response);
				if (CCConfig.isTablet() ) {
					view.setChartHeader(context.getResources().getString(R.string.cci_portfolio_piechart_header_categories));
				}
			}

			// Runs before colouring and drawing, so the drawn items carry percents totalling 100
			// even when the server values do not.
			correctPercentage(donutItems);

			// Set the colors for the donut items
			ColorUtil.setColors(donutItems, colors, colors2);
			
			// Show the pie chart
			view.createDonut(donutItems);

			if ( CCConfig.isTablet() ) {
				// Create the chart list. Only show this on a tablet
				view.createChartList(context, donutItems);
				view.setChartListHeader(response.getSecurityAccountValorisation() + "");
			}
		}
	}

	// Correct Category Chart Number for more then 9 categories
	private void correctCategoryNumber(List<CategoryChart> items) {
		if (items != null && items.size() > 9) {
			BigDecimal v = new BigDecimal(0);
			BigDecimal p = new BigDecimal(0);

			for (int i = 9; i < items.size(); i++) {
				BigDecimal percent = items.get(i).getValorizationPercentage();
				BigDecimal amount = items.get(i).getValorizationValue();

				p = p.add(percent);
				v = v.add(amount);
				items.remove(i);
			}

			// create other object
			CategoryChart item = new CategoryChart();
			item.setCategory(context.getString(R.string.cci_other));
			item.setCategoryLabel(context.getString(R.string.cci_other));

			item.setValorizationPercentage(p);
			item.setValorizationValue(v);

			items.add(item);
		}
	}

	// Correct Security Chart Number for more then 9 categories
	private void correctSecurityNumber(List<SecurityChart> items) {
		if (items != null && items.size() > 9) {
			BigDecimal v = new BigDecimal(0);
			BigDecimal p = new BigDecimal(0);

			for (int i = 9; i < items.size(); i++) {
				BigDecimal percent = items.get(i).getValorizationPercentage();
				BigDecimal amount = items.get(i).getValorizationValue();

				p = p.add(percent);
				v = v.add(amount);
				items.remove(i);
			}

			// create other object
			SecurityChart item = new SecurityChart();
			item.setSecurityName(context.getString(R.string.cci_other));

			item.setValorizationPercentage(p);
			item.setValorizationValue(v);

			items.add(item);
		}
	}

	/**
	 * Rescales the percents in place so they sum to 100. For example, items of 30 and 20 sum to
	 * 50, so each is multiplied by 100/50 = 2, giving 60 and 40. An empty list or all-zero
	 * percents gives a sum of 0 and returns early, since 100/0 would turn the values into infinity
	 * or NaN.
	 */
	private void correctPercentage(List<DonutsItemVO> donutItems) {
		double sum = 0;
		// Sum up the values
		for (DonutsItemVO vo : donutItems) {
			sum = sum + vo.getPercent();
		}

		if (sum == 0) {
			return;
		}

		// Adjust all the percentage values
		for (DonutsItemVO vo : donutItems) {
			vo.setPercent((100/sum) * vo.getPercent());
		}
	}

	private List<DonutsItemVO> getCategoryChartList(PortfolioChartResponse response) {

		List<CategoryChart> items = response.getCategoryChart();

		List<DonutsItemVO> list = new ArrayList<DonutsItemVO>();

		for (CategoryChart item : items) {

			// Category items carry no quantity, quote or profit figures; the nulls passed here
			// become zero in getDonutsItem, so those fields read 0.
			DonutsItemVO vo = getDonutsItem(item.getCategoryLabel(), item.getValorizationPercentage(),
											item.getValorizationValue(), null, null, null, item.getCurrency(), item.getCode());
			list.add(vo);
		}

		return list;
	}

	private List<DonutsItemVO> getSecurityChartList(PortfolioChartResponse response) {

		List<SecurityChart> items = response.getSecurityChart();
		List<DonutsItemVO> list = new ArrayList<DonutsItemVO>();

		for (SecurityChart item : items) {
			DonutsItemVO vo = null;

			vo = getDonutsItem(item.getSecurityName(), item.getValorizationPercentage(),
								item.getValorizationValue(), item.getQuantityOwned(), item.getCurrentQuote(),
								item.getProfitLossValorisation(), item.getCurrency(), item.getCode());
			list.add(vo);
		}

		return list;
	}

	/**
	 * Builds one display item and replaces every null figure with zero before the toString calls.
	 * The percent label is formatted only for a non-null percentage; if formatting fails, the
	 * error is logged and the label stays empty. In every case the percent sign is appended.
	 */
	private DonutsItemVO getDonutsItem(String label, BigDecimal percentage, 
								BigDecimal amount, BigDecimal quantityOwned, BigDecimal currentQuote, BigDecimal profitLossValorisation,
								String currency, String securityCode) {

		String labelPercentage = "";
		if (percentage == null) {
			percentage = BigDecimal.ZERO;
		} else {
			try {
				labelPercentage = Formatter.perChangeValueWithoutArrowFormatter(percentage.floatValue());
			} catch (Exception e) {
				Logger.w(TAG, "Error on parsing valorization percentage");
			}
		}

		if (amount == null) {
			amount = BigDecimal.ZERO;
		}

		if (quantityOwned == null) {
			quantityOwned = BigDecimal.ZERO;
		}

		if (currentQuote == null) {
			currentQuote = BigDecimal.ZERO;
		}

		if (profitLossValorisation == null) {
			profitLossValorisation = BigDecimal.ZERO;
		}

		DonutsItemVO vo = new DonutsItemVO();
		// Stores the raw percentage, which correctPercentage later rescales; the label keeps the
		// unscaled formatted value.
		vo.setPercent(percentage.doubleValue());
		vo.setPercentLabel(labelPercentage + PERC);
		vo.setLabel(label);
		vo.setAmount(amount.toString());
		vo.setQuantityOwned(quantityOwned.toString());
		vo.setCurrentQuote(currentQuote.toString());
		vo.setProfitLossValorisation(profitLossValorisation.toString());
		vo.setCurrency(currency);
		vo.setSecurityCode(securityCode);
		return vo;
	}

	// Navigate to Snapshot
	private void navigateToSnapshot(CCSecTypeEnum secType, String isin) {

		// Builds the security from the item's code, used as ISIN, and the looked-up type index as
		// a string. It then posts the security in a bundle under the key BUNDLE with the
		// piechartToSnapshot event, so navigation is left to whoever handles that event on the
		// shell bus.
		CCSecurity sec = new CCSecurity();
		sec.setIsin(isin);
		sec.setSecurityType("" + secType.getIndex());
		sec.setSecurityCodeType(1);

		Logger.v(TAG, "Security:" + sec);

		Bundle bundle = new Bundle();
		bundle.putSerializable("BUNDLE", sec);
		SDKEventBus.post(new ShellEvent("module.portfolio.piechartToSnapshot", context, bundle));
	}




	public void setResponseReceived(ResponseReceived responseReceived) {
		this.responseReceived = responseReceived;
	}

	public ResponseReceived getResponseReceived() {
		return responseReceived;
	}

	/**
	 * Optional; given every chart response before it is bound, and null when the request fails.
	 */
	public ResponseReceived responseReceived;

	/**
	 * Wires the delegate and the snapshot listener on each view registered so far, so it must
	 * follow the setDonutView calls; a view added later gets neither.
	 */
	public void init() {

		for (final PortfolioDonutView portfolioDonutView : donutView) {

			portfolioDonutView.init();
			portfolioDonutView.setDelegate(new IRopDonutsDelegate() {
				@Override
				public void valueChanged(DonutsItemVO vo) {
					Logger.e(TAG, vo.getLabel());
					portfolioDonutView.onChartValueChanged(vo);
				}

				@Override
				public void animationStarted() {
				}

				@Override
				public void animationFinished() {
				}
			});

			portfolioDonutView.setOnSnapshotClickListener(new PortfolioDonutView.OnSnapshotClickListener() {
				@Override
				public void onClick(PortfolioDonutView view) {
					startRequestForSnapshot(view);
				}
			});
		}
	}

	/**
	 * When the view has no selected item, the tap is only logged. Otherwise it shows the progress
	 * dialog, stops any earlier lookup and asks the market data service for the type of the item's
	 * security code; the view is marked as requesting before the task starts.
	 */
	private void startRequestForSnapshot(final PortfolioDonutView view) {
		final DonutsItemVO currentItem = view.getCurrentItem();
		if (currentItem != null) {
			showLoadingDialog();
			stopTask();
			MarketDataServiceProvider marketDataServiceProvider = MarketDataServiceFactory.getInstance().getMarketDataServiceProvider();
			final String securityCode = currentItem.getSecurityCode();
			getSecurityTypeTask = marketDataServiceProvider.getSecurityType(securityCode, new RequestCallback<CCSecTypeEnum>() {
				@Override
				public void onError(MarketDataServiceException e) {
					// Remove loading dialog
					stopTask();
					// Both outcomes end the same way: the task is stopped, the dialog is removed
					// and the view's request state is closed, so neither leaves the dialog or the
					// loading state behind.
					dismissLoadingDialog();
					view.onRequestEnd();
					Logger.e(TAG, "onError", e);
				}
				@Override
				public void onDataChanged(CCSecTypeEnum secTypeEnum) {
					// Remove loading dialog
					stopTask();
					dismissLoadingDialog();
					view.onRequestEnd();
					// Only a known type opens the snapshot; null or SECURITY_TYPE_UNKNOWN shows a
					// long toast instead.
					if (null != secTypeEnum && secTypeEnum != CCSecTypeEnum.SECURITY_TYPE_UNKNOWN) {
						navigateToSnapshot(secTypeEnum, securityCode);
					} else {
						Logger.e(TAG, "Security information not available from Market Data Server");
						Toast.makeText(context, "Security information not available", Toast.LENGTH_LONG).show();
					}
				}
			});
			view.onRequestStart();
			getSecurityTypeTask.start();
		} else {
			Logger.e(TAG, "currentItem is null");
		}
	}

	/**
	 * Redraws from the cached response without a new request; it does nothing until a non-null
	 * chart response has arrived.
	 */
	public void refreshChart() {
		if (this.response != null) {
			bindData(this.response);
		}
	}

	/**
	 * Requests account details for the headers. A response is posted to the handler for binding;
	 * an error is only logged, and the headers stay as they are.
	 */
	public void sendHeaderRequest(String securityAccountNumber){
		facade.getAccountDetailResponse(securityAccountNumber , null, AccountsTypeEnum.ACCOUNT_DETAILS).setListener(new ResponseListener<AccountDetailResponse>() {
					@Override
					public void onResponse(final AccountDetailResponse response ) {

						handler.post(new Runnable() {
							@Override
							public void run() {

								onChartHeaderRequestResponse(response);
							}
						});
					}

				}).setErrorListener(new ErrorListener() {
					@Override
					public void onError(Exception ex) {
						Logger.e(TAG, ex.toString());
					}
				});
	}

	/**
	 * Marks every non-null donut view as loading and records the account number, then requests the
	 * chart, passing forceUpdate straight to the facade. Success and failure are both posted to
	 * the handler, where the ResponseReceived listener is told first (with null on failure) and
	 * the views are updated after.
	 */
	public void sendRequest(String securityAccountNumber, final boolean forceUpdate) {

		for (PortfolioDonutView view : donutView) {
			if (view != null) {
				view.onRequestStart();
				view.setSecurityAccountNumber(securityAccountNumber);
			}
		}

		facade.getPortfolioChart(securityAccountNumber, forceUpdate).setListener(new ResponseListener<PortfolioChartResponse>() {

			@Override
			public void onResponse(final PortfolioChartResponse response) {
				handler.post(new Runnable() {
					@Override
					public void run() {

						if (responseReceived != null) {
							responseReceived.dataChanged(response);
						}

						onChartRequestResponse(response);
					}
				});
			}

		}).setErrorListener(new ErrorListener() {

			@Override
			public void onError(final Exception ex) {
				handler.post(new Runnable() {
					@Override
					public void run() {

						if (responseReceived != null) {
							responseReceived.dataChanged(null);
						}

						onChartRequestResponseFail(ex);
					}
				});
			}
		});
	}

	/**
	 * For callers that need the raw chart result; the argument is null when the request failed.
	 */
	public interface ResponseReceived {
		void dataChanged(PortfolioChartResponse response);
	}


	/**
	 * Registers at most two donut views; a third or later view is dropped, and only the current
	 * count is logged.
	 */
	public void setDonutView(PortfolioDonutView portfolioDonutView) {
		Logger.d(TAG, "View Size:" + donutView.size());
		if (donutView.size() < 2) {
			donutView.add(portfolioDonutView);
		}
	}

	/**
	 * Header views have no limit; each registered one is re-initialised and then bound on every
	 * non-null header response.
	 */
	public void setHeaderView(PortfolioDonutHeaderView headerView) {
		this.headerView.add(headerView);
	}

	private void onChartHeaderRequestResponse(final AccountDetailResponse response) {

		if (response != null) {

			for (PortfolioDonutHeaderView view : headerView) {

				view.init();

				view.bindHeaderData(response);

			}
		} else {
			Logger.w(TAG, "The chart header response was null");
		}
	}

	/**
	 * Ends the loading state on every view, then lets CCUtils process the response's error
	 * message. Views are bound only from its click callback, and only for a severity other than
	 * ERROR. The response is cached whatever that outcome, so refreshChart can still draw it.
	 */
	private void onChartRequestResponse(final PortfolioChartResponse response) {

		for (PortfolioDonutView view : donutView) {
			if (view != null) {
				view.onRequestEnd();
			}
		}

		if (response != null) {

			// Always true for a constructed controller, since the constructor already casts the
			// context to FragmentActivity.
			if (context instanceof FragmentActivity) {
				FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
				CCUtils.processErrorMessage(response.getErrorMessage(), fragmentManager, new ErrorMessageClicked() {
					@Override
					public void onClick(ErrorMessageBM.Severity severity) {
						if (severity != ErrorMessageBM.Severity.ERROR) {
							if (response != null) {
								bindData(response);
							}
						}
					}
				});
			}

			this.response = response;
		} else {
			Logger.w(TAG, "The chart response was null");

		}
	}

	/**
	 * On failure every view leaves the loading state and shows its no-data message; the cached
	 * response is left as it was.
	 */
	private void onChartRequestResponseFail(Exception ex) {
		Logger.e(TAG, "Error on requesting chart data", ex);

		for (PortfolioDonutView view : donutView) {
			view.onRequestEnd();		
			view.showNoDataMessage();
		}
	}

	/**
	 * Within one transaction, removes any dialog already shown under the class-name tag and shows
	 * a fresh one; dismissLoadingDialog finds the dialog by the same tag.
	 */
	private void showLoadingDialog() {
		if (fragmentActivity != null) {
			FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
			FragmentTransaction transaction = supportFragmentManager.beginTransaction();
			Fragment progressDialogFragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(PortFolioDonutController.class.toString());

			if (progressDialogFragment != null) {
				transaction.remove(progressDialogFragment);
			}
			Bundle args = new Bundle();
			args.putBoolean(ProgressDialogVmc.BACKGROUND_COLOR, false);
			final ProgressDialogVmc progressDialogVmc = ProgressDialogVmc.newInstance(args);
			progressDialogVmc.show(transaction, PortFolioDonutController.class.toString());
		}
	}

	/**
	 * Commits only when a dialog with the tag is found, so calling it with no dialog shown changes
	 * nothing.
	 */
	private void dismissLoadingDialog() {
		if (fragmentActivity != null) {
			FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
			FragmentTransaction transaction = supportFragmentManager.beginTransaction();
			Fragment progressDialogFragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(PortFolioDonutController.class.toString());

			if (progressDialogFragment != null) {
				transaction.remove(progressDialogFragment);
				transaction.commit();
			}
		}
	}

	/**
	 * Stops the lookup task if one was ever created.
	 */
	private void stopTask() {
		if (null != getSecurityTypeTask) {
			getSecurityTypeTask.stop();
		}
	}

}
