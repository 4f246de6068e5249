/*
 * Lays watchlist items out as square cards in a three-column grid and adds a trailing "add" card.
 * It handles card flips, buy, snapshot and delete actions. setAdapter clears the grid, registers
 * the observer and builds one child per adapter position via bindData. Later data changes come
 * through the observer, which either rebuilds or rebinds the existing children in place. Tapping a
 * card flips it with applyRotation and flips back any card already turned, using
 * twistedCardViewsCache and a Boolean tag on each card. The back-face buttons either raise app
 * events through ServiceHelper or open a delete dialog that calls the service and then notifies
 * OnWatchlistCardListener.
 */
package com.brataza.cci.mobile.module.watchlist.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.events.OrderMaskSelectedItems;
import com.melretix.cci.mobile.module.core.widgets.CCIButton;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.service.model.business.request.watchlist.WatchlistBM;
import com.melretix.service.model.business.request.watchlist.WatchlistItemRequestBM;
import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM;
import com.melretix.service.model.business.response.watchlist.WatchlistModelResponseBM;
import com.brataza.cci.mobile.module.watchlist.compositer.WatchlistCompositer;
import com.brataza.cci.mobile.module.watchlist.model.WatchListItemVM;

import java.util.ArrayList;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;

/**
 * Children are ordered with one card per adapter position first and, once items exist, the add
 * card as the last child, so child index i matches adapter position i.
 */
public class WatchlistCardViewLayout extends GridLayout implements View.OnClickListener {

    public static final String TAG = "WatchlistCardViewLayout";

    /**
     * Defines how many columns are available in the WatchlistCardViewLayout
     */
    public static final int COLUMN_COUNT = 3;

    /**
     * The logical width of a WatchlistCardViewLayout
     */
    public int width;

    /**
     * An instance of WatchlistCompositer
     */
    public WatchlistCompositer watchlistCompositer;

    /**
     * An interface callback to notify when an item has been deleted
     */
    public OnWatchlistCardListener onWatchlistCardListener;

    /**
     * This keeps a cache of the twisted views whih is then used to turn back to its original state
     */
    public final List<View> twistedCardViewsCache = new ArrayList<>();

    /**
     * Called only from the service's success callback in confirmDelete, with the ids of the
     * deleted item; the grid does not remove the card itself.
     */
    public interface OnWatchlistCardListener {
        public void onItemDelete(long watchlistId, long watchlistItemId);
    }

    public void setOnWatchlistCardListener(OnWatchlistCardListener onWatchlistCardListener) {
        this.onWatchlistCardListener = onWatchlistCardListener;
    }

    /**
     * An interface callback to notify when the add card is tapped
     */
    public AddWatchlistListener addWatchlistListener;

    /**
     * Invoked from the add card's image. The click handler does not check for null, so this
     * listener must be set before the add card can be tapped.
     */
    public interface AddWatchlistListener {
        public void onAddWatchlist();
    }

    public void setOnAddWatchlistListener(AddWatchlistListener addWatchlistListener) {
        this.addWatchlistListener = addWatchlistListener;
    }

    /**
     * The ListAdapter which we are bound to take market values from
     */
    public ListAdapter listAdapter;


    /**
     * The width given here sizes cards until the grid has been measured; the shared compositer
     * instance is used later for delete requests.
     */
    public WatchlistCardViewLayout(Context context, int width) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        watchlistCompositer = WatchlistCompositer.getInstance();
        this.width = width;
    }

    /**
     * Get the adapter
     *
     * @return
     */
    public ListAdapter getAdapter() {
        return listAdapter;
    }

    /**
     * When a new adapter is set, we update the views in the grid depending on the current number of CardViews in the
     * grid and their corresponding data in the adapter.
     *
     * @param adapter
     */
    public void setAdapter(ListAdapter adapter) {
        // Clearing first removes every child, including the add card, and re-arms isAdded so the
        // next bind can insert the add card again.
        reset();
        if (listAdapter != null) {
            // Detaching from the previous adapter stops its later changes from rebinding this
            // grid.
            listAdapter.unregisterDataSetObserver(observer);
        }

        listAdapter = adapter;
        // With a null adapter the grid stays empty and nothing is observed.
        if (listAdapter == null) {
            return;
        }

        listAdapter.registerDataSetObserver(observer);

        bindData();
    }

    /**
     * True while no add card has been inserted since the last reset; bindData sets it to false
     * after adding one.
     */
    public boolean isAdded = true;

    private void bindData() {
        int count = listAdapter.getCount();
        setColumnCount(COLUMN_COUNT);
        setRowCount(count);
        // Each card is a square of width.intValue() pixels; for example, a logical width of 900
        // before measuring gives 900 / 3 = 300, so 300 x 300 cards.
        Double width = getListItemWidth();
        final int emptyItemCount = listAdapter.getCount();
        // An empty adapter leaves the bind pending, so the next onChanged does a full bindData,
        // including the add card. A non-empty adapter sends later changes to reloadVisibleCells
        // instead.
        bindDataPending = emptyItemCount <= 0;
        /**
         * Get View from the adapter and initialize if do not have a view so far
         */
        for (int i = 0; i < emptyItemCount; i++) {
            // No convertView is passed, so each position gets a fresh view. A null view is
            // rejected rather than added.
            View view = listAdapter.getView(i, null, null);
            if (view == null) {
                throw new IllegalArgumentException("getView can not be null");
            }
            view.setLayoutParams(new FrameLayout.LayoutParams(width.intValue(), width.intValue()));
            view.setOnClickListener(this);
            // The back-face buttons are wired before the view is added, so they work as soon as
            // the card is shown.
            initGridItems(view);
            addView(view);
        }

        // The add card is inserted only when at least one item exists and none has been added
        // since the last reset, so an empty watchlist shows no add card.
        if (listAdapter != null && listAdapter.getCount() > 0 && isAdded == true) {
            LayoutParams lp = new LayoutParams();
            lp.width = this.width;
            lp.height = LayoutParams.WRAP_CONTENT;

            FrameLayout.LayoutParams gridAddParams = new FrameLayout.LayoutParams(width.intValue(), width.intValue());
            // With a null root the inflated view gets no layout params from a parent, which is why
            // square params are set on it explicitly just below.
            addCardView = LayoutInflater.from(getContext()).inflate(R.layout.cci_watchlist_detail_grid_item_add, null, true);
            addCardView.setLayoutParams(gridAddParams);
            //-- add button to add new WKN
            initAddValeurView(addCardView);
            addView(addCardView);
            // Blocks a second add card on later bindData calls until reset runs again.
            isAdded = false;
        }
    }

    /**
     * private add button for adding new WLKL
     *
     * @param target
     */
    private void initAddValeurView(View target) {
        ImageView imageView = (ImageView) target.findViewById(R.id.cci_watchlist_addvaluer);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check is made here; see AddWatchlistListener.
                addWatchlistListener.onAddWatchlist();
            }
        });
    }

    private void reset() {
        removeAllViews();
        isAdded = true;
    }

    /**
     * Defines weather we should bind and rebuild or not
     */
    public boolean bindDataPending;

    /**
     * The ListView data set observer registered with the adapter notifies the CardViews about the same
     */
    public final DataSetObserver observer = new DataSetObserver() {

        @Override
        public void onChanged() {
            // The pending flag chooses between a full build, used when the last bind found no
            // items, and an in-place refresh of the existing children.
            if (bindDataPending) {
                bindData();
            } else {
                reloadVisibleCells();
            }
        }
    };

    /**
     * Reconciles the children with the adapter without clearing them. For example, with children
     * [A, B, C, add] and the adapter growing to 4, position 3 hits the add card, so a new card D
     * is inserted there, giving [A, B, C, D, add]. If the adapter instead shrinks to 2, the trim
     * pass removes indexes 3 and 2, and the add card is then re-appended, giving [A, B, add].
     */
    private void reloadVisibleCells() {
        Double width = getListItemWidth();
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View child = getChildAt(i);

            // A null child means the grid has fewer children than items. Hitting the add card
            // means its slot is now needed by an item, so a new view is inserted at i and the add
            // card shifts right.
            if (child == null || child == addCardView) {
                if (i >= listAdapter.getCount()) {
                    break;
                }
                View newView = listAdapter.getView(i, null, null);
                newView.setLayoutParams(new FrameLayout.LayoutParams(width.intValue(), width.intValue()));
                newView.setOnClickListener(this);
                initGridItems(newView);
                addView(newView, i);
            } else {
                if (i >= listAdapter.getCount()) {
                    break;
                }
                // The existing child is passed as the convertView and the return value is ignored,
                // so the adapter must update that same view for the refresh to show.
                listAdapter.getView(i, child, null);
            }
        }
        // Removes surplus children from the end; the add card can be among them, which is why it
        // is re-appended below.
        int childCount = getChildCount();
        if (childCount > listAdapter.getCount()) {
            for (int i = childCount - 1; i >= listAdapter.getCount(); i--) {
                View view = getChildAt(i);
                if (view != null) {
                    removeView(view);
                }
            }
        }
        //-- remove and readd on end for keep "New Watchlist" in end and not scroll
        if (addCardView != null) {
            removeView(addCardView);
            addView(addCardView);
        }
    }

    /**
     * Returns the logical item width
     *
     * @return
     */
    private double getListItemWidth() {
        // The division is integer arithmetic before widening to double. For example, a measured
        // width of 1000 gives 333, not 333.33. Before the first measure pass the logical width
        // from the constructor is used instead.
        int measuredWidth = getMeasuredWidth();
        return (measuredWidth > 0 ? measuredWidth : width) / COLUMN_COUNT;
    }

    /**
     * Stays null until the first bind that has items. reset does not clear it, so
     * reloadVisibleCells can still recognise and reposition the last add card that was inserted.
     */
    public View addCardView = null;

    /**
     * For every click on a card the view gets rotated to display the back of the card
     * <p/>
     *
     * On selecting a new view, the old view is turned back and the new one is turned
     */
    @Override
    public void onClick(View v) {
        // disables click on all the view icons until a rotation animation is completed
        disableViewSelection(listAdapter.getCount());
        final View selectedCardView = v;

        // The tapped card joins the cache so the loop below flips it together with any card
        // already turned.
        if (!twistedCardViewsCache.contains(selectedCardView)) {
            twistedCardViewsCache.add(selectedCardView);
        }

        // The Handler posts to the current thread's looper. For 800 ms the first count children
        // ignore taps, which is longer than the 200 ms rotation started below.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                enableViewSelection(listAdapter.getCount());
            }
        }, 800);
        List<View> turnedToFront = new ArrayList<>();

        // A tag of true rotates by 90 starting on the first face, sets the tag to false and keeps
        // the card cached. A tag of false rotates by -90 starting on the second face, sets it to
        // true and drops the card from the cache. Tapping a new card therefore turns it while
        // turning back the one already turned, and tapping a turned card again turns it back.
        for (View rotatedView : twistedCardViewsCache) {
            if (rotatedView != null) {
                View cardView1 = (View) rotatedView.getTag(R.id.cci_watchlist_card_view_1);
                View cardView2 = (View) rotatedView.getTag(R.id.cci_watchlist_card_view_2);
                // The cast unboxes a Boolean tag that each card must already carry under this key;
                // a missing tag throws a NullPointerException here.
                boolean isFrontSelectedNew = (boolean) rotatedView.getTag(R.id.cci_watchlist_card_view_container);
                if (isFrontSelectedNew) {
                    applyRotation(90, cardView1, cardView2, true);
                    rotatedView.setTag(R.id.cci_watchlist_card_view_container, false);
                    //Enable other buttons
                    handleButtonClick(rotatedView, true);
                } else {
                    applyRotation(-90, cardView1, cardView2, false);
                    rotatedView.setTag(R.id.cci_watchlist_card_view_container, true);
                    turnedToFront.add(rotatedView);
                    //Disable other buttons
                    handleButtonClick(rotatedView, false);
                }
            }
        }
        // Removal happens after the loop because removing from the list while iterating it would
        // throw ConcurrentModificationException.
        twistedCardViewsCache.removeAll(turnedToFront);
    }

    /**
     * Enabling and disabling buttons in the back side of the cards
     *
     * @param scratchView
     * @param isEnable
     */
    private void handleButtonClick(View scratchView, boolean isEnable) {
        // The holder is only a local lookup; nothing is kept after the method returns.
        MainViewHolder mainViewHolder = new MainViewHolder();
        View addLayout = scratchView;
        mainViewHolder.snapShotButton = (LinearLayout) addLayout.findViewById(R.id.cci_watchlist_btn_snapshot_grid);
        mainViewHolder.buyButton = (LinearLayout) addLayout.findViewById(R.id.cci_watchlist_btn_buy_grid);
        mainViewHolder.sellButton = (LinearLayout) addLayout.findViewById(R.id.cci_watchlist_btn_sell_grid);

        mainViewHolder.snapShotButton.setClickable(isEnable);
        mainViewHolder.sellButton.setClickable(isEnable);
        mainViewHolder.buyButton.setClickable(isEnable);
    }

    /**
     * Disable the click of the all the Views available at that time.
     *
     * @param thisCount
     */
    private void disableViewSelection(int thisCount) {
        // The no-op listener swallows taps instead of removing clicks. Only indexes below the item
        // count are replaced, so the add card at index count keeps working.
        final OnClickListener clearSelection = new OnClickListener() {

            @Override
            public void onClick(View scratchView) {
            }
        };
        for (int i = 0; i < thisCount; i++) {
            // getChildAt returns null for an index past the last child, so this loop relies on at
            // least thisCount children being present.
            getChildAt(i).setOnClickListener(clearSelection);
        }
    }

    /**
     * Enable the clicks on the Views which were disabled.
     *
     * @param count
     */
    private void enableViewSelection(int count) {
        for (int i = 0; i < count; i++) {
            getChildAt(i).setOnClickListener(this);
        }
    }

    /**
     * The class holds the views on the grid items
     */
    public class MainViewHolder {

        public LinearLayout annuler;

        public LinearLayout snapShotButton;

        public LinearLayout buyButton;

        public LinearLayout sellButton;

        private MainViewHolder() {
        }
    }

    /**
     * Applies rotation to each and every CardView it is bound to.
     *
     * @param angle
     * @param visibleView
     * @param hiddenView
     * @param isFrontSelected
     */
    private void applyRotation(float angle, View visibleView, View hiddenView, boolean isFrontSelected) {

        // Find the center of the container
        final float centerX = visibleView.getWidth() / 2.0f;
        // The pivot takes its x from the visible face's width and its y from the hidden face's
        // height, so both faces are expected to have the same size.
        final float centerY = hiddenView.getHeight() / 2.0f;

        // Create a new 3D rotation with the supplied angle and start it
        final CardViewFlipAnimation rotation1 = new CardViewFlipAnimation(0, angle, centerX, centerY);
        rotation1.setDuration(200);
        // Keeping the end state holds the face at its final angle, rather than snapping back,
        // until the listener takes over.
        rotation1.setFillAfter(true);
        rotation1.setInterpolator(new AccelerateInterpolator());
        rotation1.setAnimationListener(new ViewRotator(isFrontSelected, visibleView, hiddenView));

        // The direction flag picks which face starts the rotation: the first face when turning
        // from the true state, otherwise the second face.
        if (isFrontSelected)
            visibleView.startAnimation(rotation1);
        else
            hiddenView.startAnimation(rotation1);
    }

    /**
     * Initialize all the layout for comprising the knobs click on the back of a grid card item
     *
     * @param gridView
     */
    private void initGridItems(View gridView) {
        // A null view is skipped, leaving that card without working back-face buttons.
        if (gridView != null) {
            MainViewHolder mainViewHolder = new MainViewHolder();
            View addLayout = gridView;
            mainViewHolder.annuler = (LinearLayout) addLayout.findViewById(R.id.cci_watchlist_btn_grid_annuler);
            mainViewHolder.snapShotButton = (LinearLayout) addLayout.findViewById(R.id.cci_watchlist_btn_snapshot_grid);
            mainViewHolder.buyButton = (LinearLayout) addLayout.findViewById(R.id.cci_watchlist_btn_buy_grid);
            mainViewHolder.sellButton = (LinearLayout) addLayout.findViewById(R.id.cci_watchlist_btn_sell_grid);

            // One listener serves all four buttons and tells them apart by view id.
            OnClickListener onCLick = new OnClickListener() {

                @Override
                public void onClick(View viewOnCLick) {

                    if (viewOnCLick.getId() == R.id.cci_watchlist_btn_buy_grid) {
                        // The position comes from an Integer tag on the button itself, which must
                        // be set elsewhere; it is unboxed for getItem, so a missing tag throws.
                        Integer position = (Integer) viewOnCLick.getTag();
                        WatchListItemVM watchListData = (WatchListItemVM) listAdapter.getItem(position);
                        String isin = watchListData.getIsin();
                        String secTypeVal = Integer.toString(watchListData.getIdSecurityType());

                        OrderMaskSelectedItems orderMaskSelectedItems = new OrderMaskSelectedItems();
                        orderMaskSelectedItems.setSecurityCode(isin);
                        // The order mask receives the ISIN with code type "ISI" and order type
                        // "BUY", under the "BUNDLE" key of the event.
                        orderMaskSelectedItems.setSecurityCodeType("ISI");
                        orderMaskSelectedItems.setSecurityType(secTypeVal);
                        orderMaskSelectedItems.setOrderType("BUY");

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("BUNDLE", orderMaskSelectedItems);
                        ServiceHelper.sendEvent("module.watchlist.watchlistToOrder", bundle);

                    } else if (viewOnCLick.getId() == R.id.cci_watchlist_btn_sell_grid) {
                        Integer position = (Integer) viewOnCLick.getTag();
                        WatchListItemVM watchListData = (WatchListItemVM) listAdapter.getItem(position);
                        // This button opens the delete confirmation for the item at its tagged
                        // position; a null item does nothing.
                        if (watchListData != null) {
                            showItemDeleteConfirmation(watchListData);
                        }
                    } else if (viewOnCLick.getId() == R.id.cci_watchlist_btn_snapshot_grid) {
                        /**
                         * Handles the swapshot button click event
                         */
                        Integer position = (Integer) viewOnCLick.getTag();
                        WatchListItemVM value = (WatchListItemVM) listAdapter.getItem(position);
                        if (value != null) {
                            String isin = value.getIsin();
                            String wknTitle = value.getShortName();
                            String secTypeVal = Integer.toString(value.getIdSecurityType());
                            String notationId = Long.toString(value.getIdNotation());
                            String instrumentId = value.getInstrumentId();
                            CCSecurity secVal = new CCSecurity();
                            secVal.setIdInstrument(instrumentId);
                            secVal.setIdNotation(notationId);
                            secVal.setSecurityType(secTypeVal);
                            // Instrument and notation ids from the item are passed on as strings,
                            // with security code type 1, to the snapshot event.
                            secVal.setSecurityCodeType(1);
                            secVal.setName(wknTitle);
                            secVal.setIsin(isin);

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("BUNDLE", secVal);
                            ServiceHelper.sendEvent("module.watchlist.watchlistToSnapshot", bundle);
                        }
                    } else if (viewOnCLick.getId() == R.id.cci_watchlist_btn_grid_annuler) {
                        /**
                         * Handles thr cancel event.
                         */

                        disableViewSelection(listAdapter.getCount());

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                enableViewSelection(listAdapter.getCount());
                            }
                        }, 800);

                        List<View> turnedToFront = new ArrayList<>();

                        for (View rotatedView : twistedCardViewsCache) {
                            if (rotatedView != null) {
                                View cardView1 = (View) rotatedView.getTag(R.id.cci_watchlist_card_view_1);
                                View cardView2 = (View) rotatedView.getTag(R.id.cci_watchlist_card_view_2);
                                boolean isFrontSelectedNew = (boolean) rotatedView.getTag(R.id.cci_watchlist_card_view_container);
                                if (isFrontSelectedNew) {
                                    applyRotation(90, cardView1, cardView2, true);
                                    rotatedView.setTag(R.id.cci_watchlist_card_view_container, false);
                                } else {
                                    applyRotation(-90, cardView1, cardView2, false);
                                    rotatedView.setTag(R.id.cci_watchlist_card_view_container, true);
                                    turnedToFront.add(rotatedView);
                                }
                            }
                        }
                        twistedCardViewsCache.removeAll(turnedToFront);
                    }
                }
            };
            mainViewHolder.annuler.setOnClickListener(onCLick);
            mainViewHolder.snapShotButton.setOnClickListener(onCLick);
            mainViewHolder.buyButton.setOnClickListener(onCLick);
            mainViewHolder.sellButton.setOnClickListener(onCLick);
        }
    }

    /**
     * Show item delete confirmation
     *
     * @param watchListData
     */
    private void showItemDeleteConfirmation(final WatchListItemVM watchListData) {

        if (watchListData != null) {
            final Dialog dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View errorView = LayoutInflater.from(getContext()).inflate(R.layout.cci_watchlist_item_delete_confirmation_view, null, false);
            // Touching outside does not close the dialog; the cancel button, the close image and
            // the confirm button each dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(errorView);

            final CCITextView deleteItemTxt = (CCITextView) dialog.findViewById(R.id.delete_item_txt);
            // The confirmation text is the formatted string resource with the item's short name
            // filled in.
            deleteItemTxt.setText(deleteItemTxt.getContext().getString(R.string.cci_watchlist_delete_item_confirm, watchListData.getShortName()));

            CCIButton cancelDeleteBtn = (CCIButton) dialog.findViewById(R.id.cancel_button);
            cancelDeleteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            ImageView closeImageView = (ImageView) dialog.findViewById(R.id.cci_watchlist_item_delete_close_imageView);
            closeImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button confirmDeleteBtn = (Button) dialog.findViewById(R.id.valider_button_confirm);
            confirmDeleteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the request starts, so it is gone whatever the
                    // service returns.
                    dialog.dismiss();

                    confirmDelete(watchListData);
                }
            });
            dialog.show();
        }
    }

    /**
     * Delete the item from service
     *
     * @param data
     */
    private void confirmDelete(final WatchListItemVM data) {

        // Converting the ids to strings and back with Long.valueOf yields the same values. The
        // final copies are what the callback reports to the listener.
        String watchlistIdVal = Long.toString(data.getWatchlistId());
        String watchListItemVal = Long.toString(data.getWatchlistItemId());
        String instrumentId = data.getInstrumentId();
        String instrumentIdType = data.getInstrumentIdType();
        String userId = data.getUserId();

        // Boxed final Long copies let the anonymous callback capture the ids and pass them to
        // onItemDelete.
        final Long watchLstId = Long.valueOf(watchlistIdVal);
        final Long wlItemId = Long.valueOf(watchListItemVal);

        WatchlistModelRequestBM watchlistRequestModel = new WatchlistModelRequestBM();
        WatchlistBM watchlist = new WatchlistBM();
        watchlist.setId(watchLstId);
        WatchlistItemRequestBM watchlistItem = new WatchlistItemRequestBM();

        watchlistItem.setId(wlItemId);
        watchlistItem.setInstrumentIdType(instrumentIdType);
        watchlistItem.setInstrumentId(instrumentId);

        watchlistRequestModel.setWatchlist(watchlist);
        watchlistRequestModel.setWatchlistItem(watchlistItem);
        watchlistRequestModel.setUserId(userId);
        // The service replies through the callback. An error is only logged and the listener is
        // not told, while a success notifies the listener if one is set.
        watchlistCompositer.deleteWatchlistItem(watchlistRequestModel, new RequestCallback<WatchlistModelResponseBM>() {
            @Override
            public void onError(MarketDataServiceException e) {
                LogProvider.logger.e(TAG, "deleteWatchlistItem onError: ", e);
            }

            @Override
            public void onDataChanged(WatchlistModelResponseBM response) {
                if (onWatchlistCardListener != null) {
                    onWatchlistCardListener.onItemDelete(watchLstId, wlItemId);
                }
            }
        });
    }
}
