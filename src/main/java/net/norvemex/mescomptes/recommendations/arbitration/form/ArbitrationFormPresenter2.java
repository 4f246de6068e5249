/*
 * Drives an arbitration form. It loads a recommendation into the RecommendationEditor, turns the
 * editor's sell item and purchase items into view models, and pushes them to ArbitrationFormView.
 * Submit, add and remove change the editor and then call refreshView, which rebuilds the whole
 * screen. Percentage edits only update the editor and, in updateValue, the shown total. The editor
 * holds all shared state, so submitRecommendation must succeed before any method that reads
 * getRecommendation or getSellItem. Validation goes through RecommendationInteractor and ends in
 * field errors, a total-too-high error or a confirmation step.
 */
package net.norvemex.mescomptes.recommendations.arbitration.form;

import android.content.res.Resources;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.core.interactors.recommendation.RecommendationFinder;
import fr.lorveto.core.interactors.recommendation.RecommendationNotFoundException;
import fr.lorveto.core.repository.recommendation.RecommendationException;
import fr.lorveto.recommendations.entity.ItemValue;
import fr.lorveto.recommendations.entity.Recommendation;
import fr.lorveto.recommendations.entity.Support;
import fr.lorveto.recommendations.infrastructure.RecommendationAccessException;
import fr.lorveto.recommendations.infrastructure.RecommendationNetworkException;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.recommendations.interactor.RecommendationValueEmpty;
import fr.lorveto.recommendations.interactor.RecommendationValueMax;
import fr.lorveto.recommendations.interactor.RecommendationValueZero;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.recommendations.viewmodel.ArbitrationRecommendationViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.ArbitrationSupportViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.DocumentationRecommendationViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.RecommendationHeaderViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.SellRecommendationSupportViewModel;

import org.jetbrains.annotations.NotNull;

public class ArbitrationFormPresenter2 implements ArbitrationFormPresenter {
	public final ArbitrationFormView view;

	public final RecommendationInteractor recommendationsInteractor;

	/**
	 * Looks up a Support by ISIN and family when a purchase is added.
	 */
	public final RecommendationFinder coreInteractor;

	public final Resources resources;

	public final DateFormatter formatter;

	/**
	 * Turns load exceptions into the ErrorDisplayModel shown in the error dialog.
	 */
	public final ErrorProvider sessionStore;

	/**
	 * Holds the current recommendation, its sell item and purchases; every edit, total and limit
	 * is read from here.
	 */
	public final RecommendationEditor arbitrationInteractor;

	public ArbitrationFormPresenter2(ArbitrationFormView view,
			RecommendationInteractor recommendationsInteractor,
			RecommendationFinder coreInteractor,
			Resources resources, DateFormatter formatter,
			ErrorProvider sessionStore,
			RecommendationEditor editor) {

		this.view = view;
		this.recommendationsInteractor = recommendationsInteractor;
		this.coreInteractor = coreInteractor;
		this.resources = resources;
		this.formatter = formatter;
		this.sessionStore = sessionStore;
		arbitrationInteractor = editor;
	}

	@Override
	public void submitRecommendation(String recommendationId) {

		// When the lookup throws, setRecommendation and refreshView are skipped and only the error
		// dialog is shown.
		try {
			Recommendation recommendation = recommendationsInteractor
					.getRecommendationById(recommendationId);
			arbitrationInteractor.setRecommendation(recommendation);
			refreshView();
		} catch (RecommendationAccessException
				| RecommendationNetworkException exception) {
			view.showErrorDialog(sessionStore.toError(exception));
		}
	}

	@Override
	public void showDocumentation(String itemCode) {

		// A null item ends the method without any view call.
		ItemValue item = arbitrationInteractor.findItem(itemCode);

		if (item != null) {
			// With a single source the view gets that source id directly, and no choice list is
			// built.
			if (arbitrationInteractor.hasSingleSource(item)) {
				view.showDocumentationMessage(
						arbitrationInteractor.getFirstSourceId(item));
			} else {

				// Groups the item's document ids by key; each key yields one label and each id one
				// choice.
				Map<String, List<String>> documentationItems =
						recommendationsInteractor.groupDocumentIds(
								item.getDocumentList()
						);

				List<DocumentationRecommendationViewModel> list =
						new ArrayList<>();
				try {
					for (String key : documentationItems.keySet()) {
						// Throws IllegalArgumentException for any key other than the three mapped
						// ones, which abandons the whole list.
						String name = getDocumentationLabel(key);
						List<String> documentationIds =
								documentationItems.get(key);
						// The counter restarts for each key, so numbering is per group: a key with
						// ids [a, b] gives "Label 1" and "Label 2", while a key with one id gives
						// just "Label".
						int index = 1;
						if (documentationIds.size() == 1) {
							list.add(new DocumentationRecommendationViewModel(
									documentationIds.get(0),
									name
							));
						} else {
							for (String id : documentationIds) {
								list.add(
										new DocumentationRecommendationViewModel(
												id, name + " " + index++
										));
							}
						}
					}
					view.showDocumentationChoices(list);
				} catch (IllegalArgumentException exception) {

					// Reached only when a key has no label; no partial list is shown, only this
					// dialog with an empty first field.
					ErrorDisplayModel model = new ErrorDisplayModel("",
							resources.getString(
									R.string.recommendation_documentation_documentation_problem_title),
							resources.getString(
									R.string.recommendation_documentation_documentation_problem_message)
					);
					view.showErrorDialog(model);
				}
			}
		}
	}

	@Override
	public void updateValue(String percentageValue, String itemCode) {

		// Empty text becomes -1, which the view-model builders render as an empty field;
		// non-numeric text makes Integer.parseInt throw NumberFormatException, which is not caught
		// here.
		int percentage =
				percentageValue.isEmpty() ? -1 : Integer.parseInt(percentageValue);
		arbitrationInteractor.updateItemQuantity(percentage, itemCode);
		// Only the total text changes; the form itself is not rebuilt.
		view.showRemainingAmount(
				String.valueOf(arbitrationInteractor.getTotalPercentage()));
	}

	@Override
	public void updateRemainingAmount(String percentageValue) {
		int percentage =
				percentageValue.isEmpty() ? -1 : Integer.parseInt(percentageValue);
		// Parses the text the same way as updateValue, but targets the sell item and does not push
		// a new total to the view.
		arbitrationInteractor.updateItemQuantity(percentage,
				arbitrationInteractor.getSellItem().getId());

	}

	@Override
	public void validateAndConfirm() {

		try {
			// Both results are stored before any check, so errors are shown for the sell field and
			// for every purchase in one pass.
			boolean validCurrentRecommendation = validateCurrentRecommendation();
			boolean validAllRecommendations = validateAllRecommendations();

			// Throws RecommendationValueMax when the summed percentage is too high, which skips
			// showValidationSuccess and confirmation.
			recommendationsInteractor.validateMaxValue(
					arbitrationInteractor.getTotalPercentage()
			);
			view.showValidationSuccess();

			// Confirmation needs the total check and every individual field check to pass.
			if (validCurrentRecommendation && validAllRecommendations) {
				showConfirmation();
			}
		} catch (RecommendationValueMax max) {
			// The flag tells the view whether there is more than one purchase: 2 purchases give
			// true, 1 gives false.
			view.showReinvestTooHighError(
					resources.getString(R.string.recommendation_manage_field_arbitration_reinvest_value_too_high),
					arbitrationInteractor.getPurchases().size() > 1
			);
		}
	}

	@Override
	public void removeRecommendation(String itemId) {
		arbitrationInteractor.removeItem(itemId);
		refreshView();
	}

	@Override
	public void addRecommendation(String isin, String family) {

		try {
			// Both lookup failures map to one generic load error, and the editor is left
			// unchanged.
			Support support = coreInteractor.findRecommendation(isin, family);
			arbitrationInteractor.addSupport(support);
			refreshView();
		} catch (RecommendationException
				| RecommendationNotFoundException exception) {
			view.showLoadError();
		}
	}

	@NotNull
	public final String getDisplayValue(String value) {
		// Tests the sell item's euro-fund flag, not a flag of the value's own item, so it suits
		// sell-item fields; purchase rows test their own flag in buildRecommendationItems.
		return (arbitrationInteractor.getSellItem().isEuroFund()) ?
			   resources.getString(R.string.recommendations_not_avalaible) :
			   value;
	}

	public void showConfirmation() {

		// With no purchases, an information dialog is shown instead of any confirmation.
		if (arbitrationInteractor.getPurchases().size() == 0) {

			ErrorDisplayModel errorModel = new ErrorDisplayModel("",
					resources.getString(
							R.string.recommendations_arbitration_confirm_pop_up_title),
					resources.getString(
							R.string.recommendations_arbitration_confirm_pop_up_message)
			);
			view.showErrorDialog(errorModel);
		} else {
			// Insurance types confirm through showConfirmationDialog; all other types call
			// openConfirmation.
			if (arbitrationInteractor.isInsuranceType()) {
				view.showConfirmationDialog();
			} else {
				view.openConfirmation();
			}
		}
	}

	public final RecommendationHeaderViewModel buildHeaderViewModel(
			Recommendation recommendation) {

		String limitDate =
				formatter.formatSmallDate(recommendation.getLimitDate());
		String limitDateString =
				resources.getString(R.string.recommendations_limit_date,
						limitDate);

		String issueDateString = resources.getString(
				R.string.recommendations_issue_date,
				formatter.formatSmallDate(recommendation.getIssueDate())
		);

		String accountName = "";
		// With no items, the account name stays an empty string.
		if (!recommendation.getItemValueList().isEmpty()) {
			ItemValue sellItem = recommendation.getItemValueList().get(0);
			accountName = resources.getString(
					R.string.recommendations_anonymous_account_name,
					sellItem.getLabelAccount(),
					arbitrationInteractor.isInsuranceType() ?
							sellItem.getIdKacNatVie() :
							sellItem.getRib()
			);
		}

		return new RecommendationHeaderViewModel(recommendation.getId(),
				accountName, issueDateString, limitDateString,
				recommendation.getExpertOpinion()
		);
	}

	public final String getSupportCountText(int size) {

		// Insurance types get an empty count text.
		if (!arbitrationInteractor.isInsuranceType()) {

			// For example, a result of 0 yields the text carrying getItemLimit, while a result of
			// 3 yields the count text carrying 3.
			int remainingSlots = arbitrationInteractor.remainingSlots(size);
			if (remainingSlots == 0) {
				return resources.getString(
						R.string.recommendations_add_support_max_number_supports,
						arbitrationInteractor.getItemLimit()
				);
			} else {
				return resources.getString(
						R.string.recommendations_arbitration_number_supports,
						remainingSlots
				);
			}
		} else {
			return "";
		}
	}

	public final SellRecommendationSupportViewModel buildCurrentRecommendationViewModel() {
		ItemValue sellItem = arbitrationInteractor.getSellItem();
		SellRecommendationSupportViewModel model;
		model = new SellRecommendationSupportViewModel(
				sellItem.getId(),
				sellItem.getLabelValue(),
				getDisplayValue(String.valueOf(sellItem.getCode())),
				getDisplayValue(String.valueOf(sellItem.getSellTitleQuantity())),
				getDisplayValue(String.valueOf(sellItem.getStockValue())),
				String.valueOf(sellItem.getSellPercentage() == -1 ?
							   "" :
							   sellItem.getSellPercentage())
		);
		return model;
	}

	public final String buildArbitrationTitle() {

		List<ItemValue> purchases = arbitrationInteractor.getPurchases();

		StringBuilder title = new StringBuilder();

		// Example: sell X with purchases Y and Z gives title(X, Y) + " " + titleAdd(Z); with no
		// purchases the result is an empty string.
		if (purchases.size() > 0) {

			title.append(resources.getString(
					R.string.recommendations_arbitration_title,
					arbitrationInteractor.getSellItem().getLabelValue(),
					purchases.get(0).getLabelValue())
			);
			if (purchases.size() > 1) {

				// Starts at 1 because the first purchase is already part of the main title format.
				for (int index = 1; index < purchases.size(); ++index) {
					title.append(" ");
					title.append(resources.getString(
							R.string.recommendations_arbitration_title_add,
							purchases.get(index).getLabelValue())
					);
				}
			}
		}

		return title.toString();
	}

	public final List<ArbitrationSupportViewModel> buildRecommendationItems() {

		List<ArbitrationSupportViewModel> items = new ArrayList<>();

		for (ItemValue support : arbitrationInteractor.getPurchases()) {

			ArbitrationSupportViewModel viewModel;
			// Of the last three flags, an updatable support sets only the first; otherwise exactly
			// one of the other two is true, depending on whether it has documents.
			viewModel = new ArbitrationSupportViewModel(
					support.getLabelValue(),
					support.isEuroFund() ?
							resources.getString(R.string.recommendations_not_avalaible) :
							support.getCode(),
					String.valueOf(support.getSellPercentage() == -1 ?
								   "" :
								   support.getSellPercentage()),
					support.getId(),
					!arbitrationInteractor.isInsuranceType(),
					arbitrationInteractor.isInsuranceUpdatable(support),
					!support.getDocumentList().isEmpty() &&
					!arbitrationInteractor.isInsuranceUpdatable(support),
					support.getDocumentList().isEmpty() &&
					!arbitrationInteractor.isInsuranceUpdatable(support)
			);

			items.add(viewModel);
		}
		return items;
	}

	public final void refreshView() {

		// Requires a recommendation already set on the editor, because getRecommendation is
		// dereferenced.
		String recommendationLabel = resources.getString(
				R.string.recommendations_sell_header_table,
				formatter.formatSmallDate(
						arbitrationInteractor.getRecommendation().getIssueDate()
				)
		);

		// Items are built first because their count drives both the support text and the add flag.
		List<ArbitrationSupportViewModel> items = buildRecommendationItems();

		String supportCount = getSupportCountText(items.size());

		RecommendationHeaderViewModel header =
				buildHeaderViewModel(arbitrationInteractor.getRecommendation());

		ArbitrationRecommendationViewModel viewModel;
		// The last argument is true while purchases are fewer than the editor's item limit: 2 of 3
		// gives true, and 3 of 3 gives false.
		viewModel = new ArbitrationRecommendationViewModel(
				buildArbitrationTitle(),
				recommendationLabel,
				header,
				buildCurrentRecommendationViewModel(),
				items,
				supportCount,
				items.size() < arbitrationInteractor.getItemLimit()
		);
		view.showArbitration(viewModel);
		view.showRemainingAmount(
				String.valueOf(arbitrationInteractor.getTotalPercentage()));
	}

	public final String getDocumentationLabel(String key) {
		// Maps three document-type keys to labels; any other key throws, and showDocumentation
		// turns that into an error dialog.
		switch (key) {
			case "8100":
				return resources.getString(
						R.string.recommendation_documentation_choice_documentation);
			case "8101":
				return resources.getString(
						R.string.recommendation_documentation_choice_key_info);
			case "8102":
				return resources.getString(
						R.string.recommendation_documentation_choice_report);
			default:
				throw new IllegalArgumentException();
		}
	}

	public final boolean validateCurrentRecommendation() {

		boolean validCurrentRecommendation;
		try {

			// The percentage is passed as text, so an empty field arrives as "-1".
			recommendationsInteractor.validateValue(String.valueOf(
					arbitrationInteractor.getSellItem().getSellPercentage()));
			// A pass clears the form-level error; each failure type maps to its own message.
			view.clearValidationErrors();
			validCurrentRecommendation = true;
		} catch (RecommendationValueEmpty empty) {
			view.showValidationError(resources.getString(
					R.string.recommendation_manage_field_not_complete));
			validCurrentRecommendation = false;
		} catch (RecommendationValueZero zero) {
			view.showValidationError(resources.getString(
					R.string.recommendation_manage_percentage_not_be_zero));
			validCurrentRecommendation = false;
		} catch (RecommendationValueMax max) {
			view.showValidationError(resources.getString(
					R.string.recommendation_manage_percentage_not_be_100));
			validCurrentRecommendation = false;
		}

		return validCurrentRecommendation;
	}

	public final boolean validateAllRecommendations() {

		boolean allValid = true;
		// Checks every purchase without stopping at the first failure, so each field shows its own
		// error, keyed by the item id.
		for (ItemValue buyItem : arbitrationInteractor.getPurchases()) {

			String percentage = String.valueOf(buyItem.getSellPercentage());
			String errorId = buyItem.getId();
			try {
				recommendationsInteractor.validateValue(percentage);
				view.clearFieldError(errorId);
			} catch (RecommendationValueEmpty empty) {
				view.showFieldError(resources.getString(
						R.string.recommendation_manage_field_not_complete),
						errorId);
				allValid = false;
			} catch (RecommendationValueZero zero) {
				view.showFieldError(resources.getString(
						R.string.recommendation_manage_percentage_not_be_zero),
						errorId);
				allValid = false;
			} catch (RecommendationValueMax max) {
				view.showFieldError(resources.getString(
						R.string.recommendation_manage_field_arbitration_reinvest_value_too_high),
						errorId);
				allValid = false;
			}
		}

		return allValid;
	}

	@Override
	public void onCancel() {
		// Only closes the view; the editor's state is not reset here.
		view.close();
	}

}
