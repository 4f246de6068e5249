package com.brataza.cci.mobile.module.ordermask.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.ExpandedListView;
import com.brataza.cci.mobile.module.ordermask.data.model.OrderControlValidationModel;
import com.brataza.cci.mobile.module.ordermask.data.model.ProductDocItemVm;
import com.brataza.cci.mobile.module.ordermask.ui.adapter.OrderControlInfoAdapter;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * this is a custom view which shows list of order control info like
 * questionnaire info , product doc , unusual order information
 *
 */
public class OrderControlValidationView extends LinearLayout {

    /**
     * Used as the log tag for errors raised while binding data.
     */
    public static final String TAG = OrderControlValidationView.class.getName();

    /**
     * Receives whether every product doc has been opened, not the raw checked state of the
     * checkbox.
     */
    public interface OnDisclaimerClickListener {
        void onDisclaimerClick(boolean isDisclaimerCheckBoxEnabled);
    }

    /**
     * Receives the clicked row position together with the matching item from productDocList.
     */
    public interface OnDocumentItemClickListener {
        void onDocumentItemClick(int position,ProductDocItemVm productItem);
    }

    public OnDisclaimerClickListener onDisclaimerClickListener;
    public OnDocumentItemClickListener onDocumentItemClickListener;
    //all views inside order validation view
    public CCITextView tvQuestionnaireHeader;
    public CCITextView tvProductDocHeader;
    public LinearLayout orderControlWarningContainer;
    public CheckBox disclaimerCheckBox;
    public RelativeLayout disclaimerContainer;
    public RelativeLayout unusualOrderContainer;
    public ExpandedListView lvQuestionnaireInfo;
    public ExpandedListView lvProductDocs;
    public ExpandedListView lvUnusualOrderReasonList;
    /**
     * Set on each bind; positions in this list line up with rows of the product doc list view only
     * while it holds no null items, because null items are dropped from the titles.
     */
    public List<ProductDocItemVm> productDocList;

    /**
     * this will store the position of open file model
     */
    public final SparseBooleanArray openedDocList = new SparseBooleanArray();

    public OrderControlValidationView(Context context) {
        super(context);
        initView(context);
    }

    public OrderControlValidationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderControlValidationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds one title per non-null doc, so a null list gives an empty list and null items are
     * skipped.
     */
    private List<String> getProductDocTitleList(List<ProductDocItemVm> productDocList) {
        List<String> productDocTitleList = new ArrayList<>();
        if (productDocList != null) {
            for (ProductDocItemVm productDocItemModel : productDocList) {
                if (productDocItemModel != null) {
                    productDocTitleList.add(productDocItemModel.getDocTitle());
                }
            }
        }
        return productDocTitleList;
    }

    /**
     * Called from every constructor, so the layout is inflated and all child views are looked up
     * before any bind call.
     */
    private void initView(Context context) {
        View orderControlInfoView = LinearLayout.inflate(context, R.layout.cci_op_order_control_main_layout, this);
        orderControlWarningContainer = (LinearLayout) orderControlInfoView.findViewById(R.id.cci_op_order_control_warning_container);
        unusualOrderContainer=(RelativeLayout)orderControlInfoView.findViewById(R.id.cci_op_order_control_unusual_order_container);
        disclaimerCheckBox = (CheckBox) orderControlInfoView.findViewById(R.id.cci_op_order_control_disclaimer_switch);
        disclaimerContainer = (RelativeLayout) orderControlInfoView.findViewById(R.id.cci_op_order_control_disclaimer_container);
        lvQuestionnaireInfo = (ExpandedListView) orderControlInfoView.findViewById(R.id.cci_op_questionnaire_info_list);
        lvProductDocs = (ExpandedListView) orderControlInfoView.findViewById(R.id.cci_op_product_doc_list);
        lvUnusualOrderReasonList=(ExpandedListView)orderControlInfoView.findViewById(R.id.cci_op_unusual_order_info_list);
        tvQuestionnaireHeader = (CCITextView) orderControlInfoView.findViewById(R.id.cci_op_questionnaire_header_label);
        tvProductDocHeader = (CCITextView) orderControlInfoView.findViewById(R.id.cci_op_product_doc_header_label);
        // start listening isDisclaimerAccepted values
        setDisclaimerCheckedChangeListener();
    }


    /**
     * returns true when there are no product docs or every product doc has been opened
     */
    private boolean isAllDocumentsOpened() {
        // Compares counts only, so this is true once as many distinct positions have been opened
        // as there are non-null docs; openedDocList is cleared on each bind.
        return productDocList == null || getProductDocTitleList(productDocList).size() == openedDocList.size();
    }

    private boolean isListEmpty(List<String> list) {
        return list == null || list.isEmpty();
    }


    /**
     * the checkbox only stays checked once all product docs have been opened;
     * the listener is notified with that state on every change
     */
    private void setDisclaimerCheckedChangeListener() {
        // Unchecking is always let through, while checking is reverted to unchecked until all docs
        // are opened.
        disclaimerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean allDocumentsOpened = isAllDocumentsOpened();
                if (isChecked) {
                    // Calling setChecked(false) here fires this listener again with isChecked
                    // false, so the callback can run twice for one tap.
                    disclaimerCheckBox.setChecked(allDocumentsOpened);
                }
                if (onDisclaimerClickListener != null) {
                    onDisclaimerClickListener.onDisclaimerClick(allDocumentsOpened);
                }
            }
        });
    }

    /**
     * Putting the same position again leaves the size unchanged, so opening one doc twice still
     * counts as one.
     */
    private void setDocumentAsRead(int position) {
        openedDocList.put(position, true);
    }

    /**
     * Returns the non-null doc shown at the given row position, skipping null items.
     */
    private ProductDocItemVm getProductDocAt(int position) {
        int rowIndex = 0;
        for (ProductDocItemVm productDocItemModel : productDocList) {
            if (productDocItemModel != null) {
                if (rowIndex == position) {
                    return productDocItemModel;
                }
                rowIndex++;
            }
        }
        return null;
    }

    /**
     * this method will set the product doc adapter and mark clicked docs as read
     *
     * @param productDocTitleList product doc titles
     */
    private void setProductDocListAdapter(final List<String> productDocTitleList) {
        // A new adapter and click listener are set on every bind that has product docs.
        final OrderControlInfoAdapter productDocAdapter = new OrderControlInfoAdapter(getContext(), R.layout.cci_op_product_doc_list_item, productDocTitleList);
        lvProductDocs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setDocumentAsRead(position);
                if (onDocumentItemClickListener != null) {
                    // Looks up the non-null doc shown at this row position in productDocList.
                    onDocumentItemClickListener.onDocumentItemClick(position,getProductDocAt(position));
                }
            }
        });
        lvProductDocs.setAdapter(productDocAdapter);
    }


    private void setQuestionnaireInfoListAdapter(List<String> questionnaireInfoList) {
        OrderControlInfoAdapter questionnaireAdapter = new OrderControlInfoAdapter(getContext(), R.layout.cci_op_questionnaire_info_list_item, questionnaireInfoList);
        lvQuestionnaireInfo.setAdapter(questionnaireAdapter);
    }

    private void setUnusualOrderReasonListAdapter(List<String> unusualOrderReasonList) {
        OrderControlInfoAdapter unusualOrderReasonAdapter = new OrderControlInfoAdapter
                (getContext(), R.layout.cci_op_unusual_order_reason_list_item, unusualOrderReasonList);
        lvUnusualOrderReasonList.setAdapter(unusualOrderReasonAdapter);
    }

    /**
     * this method will show product doc list if not empty
     *
     * @param productDocTitles product doc title list
     */
    private void showProductDocIfNonEmpty(List<String> productDocTitles) {
        // A null or empty title list hides both the list and its header, so no adapter is set.
        if (isListEmpty(productDocTitles)) {
            lvProductDocs.setVisibility(GONE);
            tvProductDocHeader.setVisibility(GONE);
        } else {
            lvProductDocs.setVisibility(VISIBLE);
            tvProductDocHeader.setVisibility(VISIBLE);
            setProductDocListAdapter(productDocTitles);
        }
    }

    /**
     * this will set questionnaire list if not empty
     *
     * @param infoList questionnaire list
     */
    private void showQuestionnaireListIfNonEmpty(List<String> infoList) {
        // The header is hidden together with the list so an empty section leaves no stray label.
        if (isListEmpty(infoList)) {
            lvQuestionnaireInfo.setVisibility(GONE);
            tvQuestionnaireHeader.setVisibility(GONE);
        } else {
            lvQuestionnaireInfo.setVisibility(VISIBLE);
            tvQuestionnaireHeader.setVisibility(VISIBLE);
            setQuestionnaireInfoListAdapter(infoList);
        }
    }

    /**
     * this method will show warning view if not empty
     *
     * @param infoList         questionnaire list
     * @param productDocTitles product doc  title list with link
     */
    private void showWarningViewIfNonEmpty(List<String> infoList, List<String> productDocTitles, List<String>unusualOrderReasonList) {
        boolean isProductDocListEmpty = isListEmpty(productDocTitles);
        boolean isQuestionnaireListEmpty = isListEmpty(infoList);
        boolean isUnusualOrderInfoListIsEmpty=isListEmpty(unusualOrderReasonList);
        // The warning container only depends on questionnaire and product doc lists; unusual order
        // reasons have their own container below.
        if (isProductDocListEmpty && isQuestionnaireListEmpty) {
            orderControlWarningContainer.setVisibility(GONE);
        } else {
            orderControlWarningContainer.setVisibility(VISIBLE);
            showQuestionnaireListIfNonEmpty(infoList);
            showProductDocIfNonEmpty(productDocTitles);
        }
        if(isUnusualOrderInfoListIsEmpty){
            unusualOrderContainer.setVisibility(GONE);
        }
        else{
            unusualOrderContainer.setVisibility(VISIBLE);
            setUnusualOrderReasonListAdapter(unusualOrderReasonList);
        }

        // The disclaimer is shown when any of the three lists has content, including when only
        // unusual order reasons exist.
        if (isProductDocListEmpty && isQuestionnaireListEmpty&&isUnusualOrderInfoListIsEmpty) {
            disclaimerContainer.setVisibility(GONE);
        } else {
            disclaimerContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * this method is used to bind data to order control validation view
     *
     * @param orderControlValidationModel model of order control validation
     */
    public void bindDataToView(OrderControlValidationModel orderControlValidationModel) {
        // A null model leaves every view and productDocList as they were from the previous bind.
        if (orderControlValidationModel != null) {
            List<String> questionnaireInfoList = orderControlValidationModel.getQuestionnaireInfoList();
            // Stored in the field because the disclaimer check and the doc click callback read it
            // later.
            productDocList = orderControlValidationModel.getProductDocList();
            openedDocList.clear();
            List<String> unusualOrderReasonList=orderControlValidationModel.getUnusualOrderReasonList();
            List<String> productDocTitles = getProductDocTitleList(productDocList);
            showWarningViewIfNonEmpty(questionnaireInfoList, productDocTitles,unusualOrderReasonList);
        }
        else{
            Logger.e(TAG,"bindDataToView: validationModel is null");
        }
    }

    /**
     * return if the check box is checked or not
     * this method is used for outside access
     * @return true if checkbox is checked
     */
    public boolean isDisclaimerAccepted() {
        return disclaimerCheckBox.isChecked();
    }

    /**
     * return if the disclaimer container is shown or not
     * this method is used for outside access
     * @return true if disclaimer container is shown
     */
    public boolean isDisclaimerViewShown(){
        // Lets callers skip the disclaimer check when nothing needed it, since the container is
        // gone when all three lists are empty.
        return disclaimerContainer.getVisibility()==View.VISIBLE;
    }

    /**
     * it will set disclaimer click listener to this class
     * this method is used for outside access
     * @param onDisclaimerClickListener interface to transfer disclaimer value change event
     */
    public void setOnDisclaimerClickListener(OnDisclaimerClickListener onDisclaimerClickListener) {
        this.onDisclaimerClickListener = onDisclaimerClickListener;
    }

    /**
     * it will set item click listener for product doc list
     * this method is used for outside access
     * @param onDocumentItemClickListener interface to transfer item click
     */
    public void setOnDocumentItemClickListener(OnDocumentItemClickListener onDocumentItemClickListener) {
        this.onDocumentItemClickListener = onDocumentItemClickListener;
    }

}
