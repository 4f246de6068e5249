/*
 * Drives the order validation panel: a validate button plus six declaration rows (warrant, fund
 * DICI, subscription, inducement, convention CIF, PRIIPS), each pairing a PDF link with a checkbox
 * that stays disabled until its link is tapped. Shell events feed it. "ordermask_get" sets the
 * fund flag and the checkbox-enabling flag, and a later "module.ordermask.validatepdf" event reads
 * them while resetting the boxes and choosing which rows to show. Each row reports to the
 * OnValidateListener through its own boolean callback: false when the row is shown, true when it
 * is hidden, so a hidden row does not hold up validation. Ticks are forwarded on the same
 * callbacks. onCreateView must run before the validatepdf event, because that path uses the views
 * it looks up.
 */
package com.brataza.cci.mobile.module.ordermask.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.widgets.CCIButton;
import com.brataza.cci.mobile.module.ordermask.data.DisclaimerAdapter;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskDetails;
import com.brataza.cci.mobile.module.ordermask.data.OrderMaskSecurityAccountDetailsEvent;
import com.brataza.cci.mobile.module.ordermask.ui.widget.OrderExpandedListView;
import com.brataza.cci.mobile.module.ordermask.utilities.OrderMaskUtility;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OvaDisclaimers;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ValidateFragment extends BaseVmc {

	public static final String TAG = "ValidateFragment";
	public CCIButton validate;
	/**
	 * Set only through setCheck and passed unchanged to onValidateButtonClick when the validate
	 * button is pressed.
	 */
	public boolean isCheck = false;
	public OnValidateListener validateListener;
	public LinearLayout pricingLink;

	public String notice_header;
	public String dici_header;
	public String fundfee_header;
	public String subscription_header;
	public String conventionCIFHeader;
	public String priipsHeader;

	public OrderExpandedListView listViewDisclaimer;

	public CheckBox warrantid_acceptDeclaration, funddici_acceptDeclaration,
	 subscriptionId_acceptDeclaration, inducement_acceptDeclaration;
	public CheckBox ordermaskConventionPdfCheckbox, ordermaskPriipsPdfCheckbox;
	public LinearLayout ordermask_warrantid_pdf_link,
			ordermask_warrantid_pdf_check;
	public LinearLayout ordermask_funddici_pdf_link,
			ordermask_funddici_pdf_check;
	public LinearLayout ordermask_subscriptionId_pdf_link,
			ordermask_subscriptionId_pdf_check;
	public LinearLayout ordermaskConventionPdfLinkLayout,
			ordermaskConventionPdfCheckLayout;
	public LinearLayout ordermaskPriipsPdfLinkLayout, ordermaskPriipsPdfCheckLayout;

	public LinearLayout ordermask_inducementview;

	/**
	 * Assigned from isPdfClickMandatory by the "ordermask_get" event and set to true when the
	 * warrant link is tapped.
	 */
	public boolean is_warrant_pdfClick = false;
	/**
	 * Path from the validatepdf event. When the config flag is on, it is rewritten in place on
	 * each DICI link tap, so the placeholder removal is applied to the stored value.
	 */
	public String funddici_pdflink = "";
	public boolean is_funddici_pdfClick = false;
	public boolean funddici = false;
	public boolean fundfee = false;
	/**
	 * True only when the last "ordermask_get" event carried an order mask type equal to "F",
	 * ignoring case. It feeds both isPdfClickMandatory and the analytics names in setTagging.
	 */
	public boolean isFund = false;
	/**
	 * When true, resetPdfCheckBoxes leaves the warrant and DICI checkboxes enabled from the start
	 * rather than waiting for a PDF tap.
	 */
	public boolean isPdfClickMandatory = false;

	public String subscriptionId_pdflink = "";
	public boolean is_subscriptionId_pdfClick = false;
	public boolean is_inducement_pdfClick = false;

	/**
	 * Server-side path for the convention PDF. It is joined to the configured base URL by
	 * getFormattedDocumentURL only when the link row is tapped.
	 */
	public String conventionCIFUrl;

	public boolean isCheck() {
		return isCheck;
	}

	public boolean subscriptionId = false;

	public Map vmcDetailsMap;
	public AnalyticsHook analyticsHook;

	/**
	 * Handles two shell events that share state through fields. "ordermask_get" only sets flags.
	 * "module.ordermask.validatepdf" reads them when it rebuilds the declaration rows.
	 */
	@Override
	public void onEvent(ShellEvent event) {
		// Every value is read from the bundle with a cast. A missing Boolean key unboxes null and
		// throws, and a missing order type fails at equalsIgnoreCase. Either exception is caught
		// below, so the rows after the failing read keep their previous visibility.
		if (event.getEventName().equals("module.ordermask.validatepdf")) {
			try {
				priipsDocUrl = ((String) event.getBundle().getString(
						"PRIIPS_DOC_URL"));
				funddici_pdflink = ((String) event.getBundle().getSerializable(
						"FUNDDICI_PDF_URL"));
				funddici = ((Boolean) event.getBundle().getSerializable(
						"FUNDDICI"));
				boolean warrantId = ((Boolean) event.getBundle()
						.getSerializable("WARRANTID"));

				subscriptionId_pdflink = ((String) event.getBundle()
						.getSerializable(
								"SUBSCRIPTIONID_PDF_URL"));
				subscriptionId = ((Boolean) event.getBundle().getSerializable(
						"SUBSCRIPTIONID"));
				fundfee = ((Boolean) event.getBundle().getSerializable(
						"INDUCEMENT_ID"));
				String ORDER_TYPE = ((String) event.getBundle()
						.getSerializable("ORDERMASK_ORDER_TYPE"));

				boolean isConventionCifVisible = ((Boolean) event.getBundle().getSerializable(
						"CONVENTION_CIF"));

				conventionCIFUrl = (String) event.getBundle().getSerializable("CONVENTION_CIF_PDF_URL");

				// Runs before the show/hide calls. Unticking a ticked box fires its change
				// listener with false first, and the true sent by a hide call is posted
				// afterwards.
				resetPdfCheckBoxes();

				if (warrantId)
					showWarrantId();
				else
					hideWarrantId();

				if (funddici)
					showFundDici();
				else
					hideFundDici();

				if (subscriptionId)
					showSubscription();
				else
					hideSubscription();

				// Three conditions must all hold. For example, config on, fundfee true and order
				// type "sel" gives false, because "SEL" is compared ignoring case, so the row is
				// hidden and reported as true.
				boolean isInducementVisible = Config.getInstance().isOrderMaskInducementDisclaimerVisible()
						&& fundfee && !ORDER_TYPE.equalsIgnoreCase("SEL");

				if (isInducementVisible) {
					showInducement();
				} else {
					hideInducement();
				}

				if (isConventionCifVisible) {
					showConventionCIF();
				} else {
					hideConventionCIF();
				}

				// PRIIPS has no flag in the bundle; a non-empty document URL alone makes the row
				// appear.
				if (StringUtils.isNotEmpty(priipsDocUrl)) {
					showPriipsValidation();
				} else {
					hidePriipsValidation();
				}

			} catch (Exception e) {
				// Logging is the only handling, so a partly applied update stays on screen.
				Logger.e(TAG, "shell event",e);
			}
		}

		// The bundle must hold an OrderMaskSecurityAccountDetailsEvent under "BUNDLE". If the
		// details or the type are null, isFund keeps its earlier value.
		if (event.getEventName().equals("ordermask_get")) {
			Serializable data = event.getBundle().getSerializable(
					"BUNDLE");
			OrderMaskSecurityAccountDetailsEvent securityAccountDetailsEvent = (OrderMaskSecurityAccountDetailsEvent) data;

			OrderMaskDetails orderMaskDetails = securityAccountDetailsEvent
					.getOrderMaskDetails();
			if (orderMaskDetails != null) {
				String orderMaskType = orderMaskDetails.getOrderMaskType();
				if (orderMaskType != null) {
					isFund = orderMaskType.equalsIgnoreCase("F");
				}
			}

			// Example: the utility returns false and the order is not a fund, which gives true. If
			// either the utility returns true or isFund is true, the result is false.
			isPdfClickMandatory = (OrderMaskUtility.getInstance()
					.isPdfClickMandatory() || isFund) ? false : true;

			// Both click flags mirror the result, so they start true whenever the boxes are
			// enabled up front.
			is_warrant_pdfClick = is_funddici_pdfClick = (isPdfClickMandatory) ? true
					: false;
		}

	}

	/**
	 * Only the warrant and DICI checkboxes follow isPdfClickMandatory. Convention, subscription,
	 * inducement and PRIIPS always go back to disabled until their PDF link is tapped.
	 */
	private void resetPdfCheckBoxes() {

		warrantid_acceptDeclaration.setClickable(isPdfClickMandatory);
		warrantid_acceptDeclaration.setEnabled(isPdfClickMandatory);
		warrantid_acceptDeclaration.setChecked(false);

		funddici_acceptDeclaration.setClickable(isPdfClickMandatory);
		funddici_acceptDeclaration.setEnabled(isPdfClickMandatory);
		funddici_acceptDeclaration.setChecked(false);

		ordermaskConventionPdfCheckbox.setClickable(false);
		ordermaskConventionPdfCheckbox.setEnabled(false);
		ordermaskConventionPdfCheckbox.setChecked(false);

		subscriptionId_acceptDeclaration.setClickable(false);
		subscriptionId_acceptDeclaration.setEnabled(false);
		subscriptionId_acceptDeclaration.setChecked(false);
		
		inducement_acceptDeclaration.setClickable(false);
		inducement_acceptDeclaration.setEnabled(false);
		inducement_acceptDeclaration.setChecked(false);

		ordermaskPriipsPdfCheckbox.setClickable(false);
		ordermaskPriipsPdfCheckbox.setEnabled(false);
		ordermaskPriipsPdfCheckbox.setChecked(false);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Recreated on every validate press by setTagging, so these first instances are replaced
		// before they are used for tracking.
		vmcDetailsMap = new Hashtable<String, String>();
		analyticsHook = HookFactory.getInstance().getAnalyticsHook();

		View view = inflater.inflate(R.layout.cci_ordermask_validate,
				container, false);
		validate = (CCIButton) view.findViewById(R.id.ordermask_validate_button);
		validate.changeState(2);
		dici_header = this.getResources().getString(
				R.string.cci_ordermask_pdf_dici_header);
		notice_header = this.getResources().getString(
				R.string.cci_ordermask_pdf_notice_header);
		subscription_header = this.getResources().getString(
				R.string.cci_ordermask_pdf_subscription_header);
		fundfee_header = this.getResources().getString(
				R.string.cci_ordermask_pdf_fundfee);
		conventionCIFHeader = this.getResources().getString(
				R.string.cci_ordermask_pdf_convention_cif_header);
		priipsHeader = this.getResources().getString(
				R.string.cci_ordermask_pdf_priips_header);

		// Every checkbox starts disabled and unticked. Only its PDF link listener, or
		// resetPdfCheckBoxes for warrant and DICI, enables it later.
		warrantid_acceptDeclaration = (CheckBox) view
				.findViewById(R.id.order_mask_warrantid_pdf_cehckbox);
		warrantid_acceptDeclaration.setClickable(false);
		warrantid_acceptDeclaration.setEnabled(false);
		warrantid_acceptDeclaration.setChecked(false);
		ordermask_warrantid_pdf_link = (LinearLayout) view
				.findViewById(R.id.ordermask_warrantid_pdf_link);
		ordermask_warrantid_pdf_check = (LinearLayout) view
				.findViewById(R.id.ordermask_warrantid_pdf_check);
		funddici_acceptDeclaration = (CheckBox) view
				.findViewById(R.id.order_mask_funddici_pdf_cehckbox);
		funddici_acceptDeclaration.setClickable(false);
		funddici_acceptDeclaration.setEnabled(false);
		funddici_acceptDeclaration.setChecked(false);
		ordermask_funddici_pdf_link = (LinearLayout) view
				.findViewById(R.id.ordermask_funddici_pdf_link);
		ordermask_funddici_pdf_check = (LinearLayout) view
				.findViewById(R.id.ordermask_funddici_pdf_check);
		subscriptionId_acceptDeclaration = (CheckBox) view
				.findViewById(R.id.order_mask_subscriptionId_pdf_cehckbox);
		ordermask_subscriptionId_pdf_link = (LinearLayout) view
				.findViewById(R.id.ordermask_subscriptionId_pdf_link);
		ordermask_subscriptionId_pdf_check = (LinearLayout) view
				.findViewById(R.id.ordermask_subscriptionId_pdf_check);

		ordermask_inducementview = (LinearLayout) view.findViewById(R.id.cci_ordermask_inducement_view);

		LinearLayout ordermask_inducement_pdf_link = (LinearLayout) view
				.findViewById(R.id.ordermask_inducement_pdf_link);

		subscriptionId_acceptDeclaration.setClickable(false);
		subscriptionId_acceptDeclaration.setEnabled(false);
		subscriptionId_acceptDeclaration.setChecked(false);
		
		inducement_acceptDeclaration = (CheckBox) view.findViewById(R.id.order_mask_validate_inducemnt_fee_check);
		listViewDisclaimer = (OrderExpandedListView) view.findViewById(R.id.cci_ordermask_disclaimer_list);

		inducement_acceptDeclaration.setClickable(false);
		inducement_acceptDeclaration.setEnabled(false);
		inducement_acceptDeclaration.setChecked(false);

		ordermaskConventionPdfCheckbox = (CheckBox)view.findViewById(R.id.cci_ordermask_convention_pdf_checkbox);
		ordermaskConventionPdfLinkLayout = (LinearLayout)view.findViewById(R.id.cci_ordermask_convention_pdf_link_layout);
		ordermaskConventionPdfCheckLayout = (LinearLayout)view.findViewById(R.id.cci_ordermask_convention_pdf_check_layout);
		ordermaskConventionPdfCheckbox.setClickable(false);
		ordermaskConventionPdfCheckbox.setEnabled(false);
		ordermaskConventionPdfCheckbox.setChecked(false);

		ordermaskPriipsPdfCheckbox = (CheckBox) view.findViewById(R.id.cci_ordermask_priips_pdf_checkbox);
		ordermaskPriipsPdfLinkLayout = (LinearLayout) view.findViewById(R.id.cci_ordermask_priips_pdf_link_layout);
		ordermaskPriipsPdfCheckLayout = (LinearLayout) view.findViewById(R.id.cci_ordermask_priips_pdf_check_layout);
		ordermaskPriipsPdfCheckbox.setClickable(false);
		ordermaskPriipsPdfCheckbox.setEnabled(false);
		ordermaskPriipsPdfCheckbox.setChecked(false);
		// Starts four rows hidden and reports each as satisfied. The inducement and PRIIPS rows
		// keep the layout's own visibility until the first validatepdf event.
		hideFundDici();
		hideSubscription();
		hideWarrantId();
		hideConventionCIF();
		ordermask_warrantid_pdf_link.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				is_warrant_pdfClick = true;
				// the checkbox becomes usable only once the PDF has been opened
				if (is_warrant_pdfClick) {
					warrantid_acceptDeclaration.setClickable(true);
					warrantid_acceptDeclaration.setEnabled(true);
				}
				if (validateListener != null) {
					String warrantsCertificatesUrl = Config.getInstance()
							.getWarrantsCertificatesUrl();

					Logger.i(TAG,
							"warrants pdf link-->"
									+ warrantsCertificatesUrl);
					validateListener.onPdfClick(warrantsCertificatesUrl,
							notice_header);
				}
			}
		});
		// Also fires for programmatic setChecked calls that change the state, such as the reset in
		// resetPdfCheckBoxes, so the listener sees those changes too.
		warrantid_acceptDeclaration
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							if (validateListener != null)
								validateListener.onWarrantIdCheckButtonListener(true);
						} else {
							if (validateListener != null)
								validateListener.onWarrantIdCheckButtonListener(false);
						}
					}
				});

		ordermask_funddici_pdf_link.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				is_funddici_pdfClick = true;
				// the checkbox becomes usable only once the PDF has been opened
				if (is_funddici_pdfClick) {
					funddici_acceptDeclaration.setClickable(true);
					funddici_acceptDeclaration.setEnabled(true);
				}
				if (validateListener != null) {
					// The final URL is the configured DNS prefix followed by the stored link.
					String fundDiciDNS = Config.getInstance()
							.getFundDiciDNS();
					// Only under this flag is the placeholder removed and the join slash trimmed.
					// Example: DNS "dns/" and link "@_static_resources_context_@/f.pdf" become
					// "dns" and "/f.pdf", giving "dns/f.pdf".
					if (Config.getInstance()
							.isOrdermaskFundDiciPdfUrlContentReplace()) {
						if (funddici_pdflink
								.contains("@_static_resources_context_@")) {
							String re = "@_static_resources_context_@";
							funddici_pdflink = funddici_pdflink.replace(re, "");
						}

						// avoid a double slash between host and path
						if (fundDiciDNS.endsWith("/")
								&& funddici_pdflink.startsWith("/")) {
							if (fundDiciDNS.length() > 0
									&& fundDiciDNS.charAt(fundDiciDNS
									.length() - 1) == '/') {
								fundDiciDNS = fundDiciDNS.substring(0,
										fundDiciDNS.length() - 1);
							}
						}
					}
					String url = fundDiciDNS + funddici_pdflink;

					validateListener.onPdfClick(url, dici_header);
					Logger.i(TAG,
							"pdf link-->"
									+ Config.getInstance().getFundDiciDNS()+funddici_pdflink);
				}
			}
		});

		funddici_acceptDeclaration
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							if (validateListener != null)
								validateListener.onFundiDiciCheckButtonListener(true);
						} else {
							if (validateListener != null)
								validateListener.onFundiDiciCheckButtonListener(false);
						}
					}
				});

		// Cleared on each view creation, so a recreated view requires a fresh tap before this box
		// is enabled.
		is_subscriptionId_pdfClick = false;
		ordermask_subscriptionId_pdf_link
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						is_subscriptionId_pdfClick = true;
						// the checkbox becomes usable only once the PDF has been opened
						if (is_subscriptionId_pdfClick) {
							subscriptionId_acceptDeclaration.setClickable(true);
							subscriptionId_acceptDeclaration.setEnabled(true);
						}
						if (validateListener != null)
							validateListener.onPdfClick(
									subscriptionId_pdflink, subscription_header);
					}
				});

		// Same forwarding pattern as the warrant box; the subscription row's callback carries
		// ticks as well as show and hide.
		subscriptionId_acceptDeclaration
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							if (validateListener != null)
								validateListener.onSubscriptionIdCheckButtonListener(true);
						} else {
							if (validateListener != null)
								validateListener.onSubscriptionIdCheckButtonListener(false);
						}
					}
				});

		// Cleared on each view creation, like the subscription flag.
		is_inducement_pdfClick=false;
		ordermask_inducement_pdf_link
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						is_inducement_pdfClick=true;
						if (is_inducement_pdfClick) {
							inducement_acceptDeclaration.setClickable(true);
							inducement_acceptDeclaration.setEnabled(true);
						}
						if (validateListener != null) {
							// The inducement document comes wholly from config; nothing from the
							// validatepdf event affects this URL.
							String url = Config
									.getInstance().getInducementUrl();
							validateListener.onPdfClick(url, fundfee_header);
							Logger.i(TAG,
									"inducement pdf link-->"
											+ Config
											.getInstance()
											.getInducementUrl());
						}
					}

				});
		inducement_acceptDeclaration
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							if (null != validateListener)
								validateListener.onInducementCheckButtonListner(true);
						} else {
							if (null != validateListener)
								validateListener.onInducementCheckButtonListner(false);
						}
					}
				});

		// The checkbox is enabled before any URL check, so it becomes tickable even when no
		// document could be opened. In that case only an error is logged.
		ordermaskConventionPdfLinkLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ordermaskConventionPdfCheckbox.setClickable(true);
				ordermaskConventionPdfCheckbox.setEnabled(true);
				if (validateListener != null) {
					String conventionCIFBaseUrl = Config.getInstance().getConventionCIFBaseUrl();
					// Both parts are required. The server path comes from the last validatepdf
					// event, and the base comes from config.
					if (conventionCIFBaseUrl != null && conventionCIFUrl != null) {
						Logger.i(TAG, "Convention CIF Url : [base] - " + conventionCIFBaseUrl + "[Url from server]" + conventionCIFUrl);

						String url = getFormattedDocumentURL(conventionCIFBaseUrl, conventionCIFUrl);
						if (url != null && !url.isEmpty()) {
							Logger.i(TAG, "Convention CIF Url : " + url);
							validateListener.onPdfClick(url, conventionCIFHeader);
						} else {
							Logger.e(TAG, "Convention CIF Document Url is null/empty");
						}
					} else {
						Logger.e(TAG, "Convention CIF Url : [base] - " + conventionCIFBaseUrl + "[Url from server]" + conventionCIFUrl);
					}
				} else {
					Logger.e(TAG, "Convention CIF link layout click listener : Validate listener is null");
				}
			}
		});

		// As with the convention row, the box is enabled at once. An empty priipsDocUrl opens
		// nothing and logs nothing.
		ordermaskPriipsPdfLinkLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ordermaskPriipsPdfCheckbox.setClickable(true);
				ordermaskPriipsPdfCheckbox.setEnabled(true);
				if (validateListener != null) {
					if (StringUtils.isNotEmpty(priipsDocUrl)) {
						String priipsDocBaseUrl = Config.getInstance().getPriipsDocBaseUrl();
						Logger.i(TAG, "Priips doc Url : [base] " + priipsDocBaseUrl + "[Url from server] : "+ priipsDocUrl);
						String priipsUrl = getFormattedDocumentURL(priipsDocBaseUrl, priipsDocUrl);

						if (priipsUrl != null && !priipsUrl.isEmpty()) {
							Logger.i(TAG, "Priips Url : " + priipsUrl);
							validateListener.onPdfClick(priipsUrl, priipsHeader);
						} else {
							Logger.e(TAG, "Priips Url is null/empty");
						}
					}
				} else {
					Logger.e(TAG, "Priips link layout click listener : Validate listener is null");
				}
			}
		});


		// Forwards the raw checked state; the show and hide methods send the same callback for the
		// whole row.
		ordermaskConventionPdfCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,	boolean isChecked) {
				if (validateListener != null)
					validateListener.onConventionCIFCheckButtonListener(isChecked);
				else
					Logger.i(TAG, "Convention CIF check layout click listener : Validate listener is null");
			}
		});

		ordermaskPriipsPdfCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,	boolean isChecked) {
				if (validateListener != null)
					validateListener.onPriipsheckButtonListener(isChecked);
				else
					Logger.i(TAG, "Priips check layout click listener : Validate listener is null");
			}
		});

		// The analytics tag is sent on every press, including offline ones that end in the error
		// dialog.
		validate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setTagging();
				if (CCUtils.isNetworkAvailable()) {
					// isShown is false when the inducement view or any ancestor is not visible.
					// The row is then marked satisfied, so validation does not wait on a checkbox
					// the user cannot see.
					if(!ordermask_inducementview.isShown()){
						ordermask_inducementview.setVisibility(View.GONE);
						if (null != validateListener)
							validateListener.onInducementCheckButtonListner(true);
					}

					// Passes the value last given to setCheck; the panel itself never changes
					// isCheck.
					validateListener.onValidateButtonClick(isCheck);
				} else {
					CCUtils.showError(getActivity(),getResources().getString(R.string.CCITx_cci_networkconnectionerrormsg));
				}

			}
		});

		return view;
	}

	/**
	 * Builds a document URL from a base URL and a URL from the server response.
	 * @param baseUrl base URL from config
	 * @param url URL from server response
	 * @return Formatted Document URL, or null if either argument is null
	 */
	private String getFormattedDocumentURL(String baseUrl, String url) {

		if (baseUrl == null || url == null)
			return null;

		url = url.trim();

		if (url.contains("@_static_resources_context_@")) {
			String re = "@_static_resources_context_@";
			url = url.replace(re, "");

			if (baseUrl.endsWith("/") && url.startsWith("/")) {
				url = url.substring(1);
			}
		}

		return baseUrl + url;
	}

	/**
	 * Chooses the tracked names from isFund, as set by the last "ordermask_get" event, and sends
	 * one "tag" action with a fresh map each press.
	 */
	private void setTagging() {
		vmcDetailsMap = new Hashtable<String, String>();
		analyticsHook = HookFactory.getInstance().getAnalyticsHook();

		if (isFund) {
			vmcDetailsMap.put("VMC_NAME", "BuyandSellFundOrderMask");
			vmcDetailsMap.put("ELEMENT_NAME", "BuyandSellFundOrderMask");
			vmcDetailsMap.put("ACTION_NAME", "validateButtonPress");

			analyticsHook.trackAction(getActivity(), "tag",
					vmcDetailsMap);
		} else {
			vmcDetailsMap.put("VMC_NAME", "BuyandSellOrderMask");
			vmcDetailsMap.put("ELEMENT_NAME", "BuyandSellOrderMask");
			vmcDetailsMap.put("ACTION_NAME", "validateButtonPress");

			analyticsHook.trackAction(getActivity(), "tag",
					vmcDetailsMap);
		}
	}

	/**
	 * Hides both the link and the check rows and reports the warrant declaration as satisfied. A
	 * listener exception, including a null listener, is logged rather than thrown.
	 */
	private void hideWarrantId() {
		if(isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ordermask_warrantid_pdf_link.setVisibility(View.GONE);
					ordermask_warrantid_pdf_check.setVisibility(View.GONE);
					try {
						validateListener.onWarrantIdCheckButtonListener(true);
					} catch (Exception e) {
						Logger.e(TAG, "warranants click listener",e);
					}
				}
			});
		}
	}

	/**
	 * Unlike the warrant variant, there is no isAdded check. The activity must be available when
	 * this is called from onCreateView or onEvent.
	 */
	private void hideFundDici() {

		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ordermask_funddici_pdf_link.setVisibility(View.GONE);
				ordermask_funddici_pdf_check.setVisibility(View.GONE);
				try {
					validateListener.onFundiDiciCheckButtonListener(true);
				} catch (Exception e) {
					Logger.e(TAG, "fund dici click listener",e);
				}
			}
		});
	}

	/**
	 * Hiding reports true so the subscription declaration no longer counts as pending.
	 */
	private void hideSubscription() {

		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ordermask_subscriptionId_pdf_link.setVisibility(View.GONE);
				ordermask_subscriptionId_pdf_check.setVisibility(View.GONE);
				try {
					validateListener.onSubscriptionIdCheckButtonListener(true);
				} catch (Exception e) {
					Logger.e(TAG, "subscription click listener",e);
				}
			}
		});
	}

	/**
	 * Marks the inducement declaration as satisfied when its whole view is removed. The null check
	 * replaces the try block used in the other hide methods.
	 */
	private void hideInducement(){
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ordermask_inducementview.setVisibility(View.GONE);
				if (null != validateListener)
					validateListener.onInducementCheckButtonListner(true);
			}
		});
	}

	/**
	 * Set by the validatepdf event. It decides whether the PRIIPS row shows and is the server part
	 * of its URL on tap.
	 */
	public String priipsDocUrl;

	/**
	 * The isAdded guard skips the whole update, including the listener call, when the fragment is
	 * detached.
	 */
	private void hidePriipsValidation() {
		if(isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ordermaskPriipsPdfLinkLayout.setVisibility(View.GONE);
					ordermaskPriipsPdfCheckLayout.setVisibility(View.GONE);
					if (validateListener != null)
						validateListener.onPriipsheckButtonListener(true);

				}
			});
		}
	}

	/**
	 * Reports false so the PRIIPS declaration counts as pending until the box is ticked.
	 */
	private void showPriipsValidation() {
		if(isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ordermaskPriipsPdfLinkLayout.setVisibility(View.VISIBLE);
					ordermaskPriipsPdfCheckLayout.setVisibility(View.VISIBLE);
					if (validateListener != null)
						validateListener.onPriipsheckButtonListener(false);
					else
						Logger.i(TAG, "Show convention CIF : Validate listener is null");

				}
			});
		}
	}

	/**
	 * Hiding the convention rows reports true, the same way the other hide methods do.
	 */
	private void hideConventionCIF() {
		if(isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ordermaskConventionPdfLinkLayout.setVisibility(View.GONE);
					ordermaskConventionPdfCheckLayout.setVisibility(View.GONE);
					if (validateListener != null)
						validateListener.onConventionCIFCheckButtonListener(true);
					else
						Logger.i(TAG, "Show convention CIF : Validate listener is null");

				}
			});
		}
	}

	/**
	 * Reporting false makes the convention declaration pending. Ticking its box then sends true
	 * through the checkbox listener.
	 */
	private void showConventionCIF() {
		if(isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ordermaskConventionPdfLinkLayout.setVisibility(View.VISIBLE);
					ordermaskConventionPdfCheckLayout.setVisibility(View.VISIBLE);
					if (validateListener != null)
						validateListener.onConventionCIFCheckButtonListener(false);
					else
						Logger.i(TAG, "Show convention CIF : Validate listener is null");

				}
			});
		}
	}

	/**
	 * Shows the DICI link and check rows and reports the declaration as pending. There is no
	 * isAdded guard here.
	 */
	private void showFundDici() {

		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {

				ordermask_funddici_pdf_link.setVisibility(View.VISIBLE);
				ordermask_funddici_pdf_check.setVisibility(View.VISIBLE);

				if (null != validateListener)
					validateListener.onFundiDiciCheckButtonListener(false);
			}
		});
	}

	/**
	 * Shows the whole inducement view, which holds its link and checkbox, and reports the
	 * declaration as pending.
	 */
	private void showInducement(){
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ordermask_inducementview.setVisibility(View.VISIBLE);
				if (null != validateListener)
					validateListener.onInducementCheckButtonListner(false);
			}
		});
	}

	/**
	 * Shows the subscription link and check rows and reports the declaration as pending until
	 * ticked.
	 */
	private void showSubscription() {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ordermask_subscriptionId_pdf_link.setVisibility(View.VISIBLE);
				ordermask_subscriptionId_pdf_check.setVisibility(View.VISIBLE);
				if (null != validateListener)
					validateListener.onSubscriptionIdCheckButtonListener(false);
			}
		});
	}

	/**
	 * Runs only while the fragment is added, then shows both warrant rows and reports the
	 * declaration as pending.
	 */
	private void showWarrantId() {
		if(isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ordermask_warrantid_pdf_link.setVisibility(View.VISIBLE);
					ordermask_warrantid_pdf_check.setVisibility(View.VISIBLE);

					if (null != validateListener)
						validateListener.onWarrantIdCheckButtonListener(false);
				}
			});
		}
	}

	/**
	 * Each per-declaration callback receives true when its row is hidden or ticked, and false when
	 * the row is shown or unticked. onPdfClick receives a full document URL and a header string
	 * taken from resources.
	 */
	public interface OnValidateListener {
		void onValidateButtonClick(boolean isCheck);

		void onPdfClick(String url, String header);

		void onWarrantIdCheckButtonListener(boolean value);

		void onFundiDiciCheckButtonListener(boolean value);

		void onSubscriptionIdCheckButtonListener(boolean value);

		void onInducementCheckButtonListner(boolean value);

		void onConventionCIFCheckButtonListener(boolean value);

		void onPriipsheckButtonListener(boolean value);
	}

	public void setOnValidateListener(OnValidateListener listener) {
		this.validateListener = listener;
	}

	/**
	 * Requires onCreateView to have run, since the button is looked up there.
	 */
	public void setEnableValidateButton(boolean value) {
		validate.setEnabled(value);
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}


	/**
	 * Makes the list visible and replaces any earlier adapter with one built from the given
	 * disclaimers. The list must already exist from onCreateView.
	 */
	public void setDisclaimerAdapter(ArrayList<OvaDisclaimers> disclaimers){
		listViewDisclaimer.setVisibility(View.VISIBLE);
		DisclaimerAdapter adapter = new DisclaimerAdapter(getActivity(), disclaimers,false);
		listViewDisclaimer.setAdapter(adapter);
	}
}
