/*
 * Shows a popup of news filter rows, each with a checkbox, plus a select-all box, an optional
 * video content box, an OK button and a dismiss icon. showSortPopup inflates and shows the popup
 * and then calls intialize, which builds one RowItem per channel filter title, reads each row's
 * checked state from shared preferences and wires every listener. Listeners share rowItems: row,
 * select-all and video boxes update that list and enable or disable OK through
 * setValidateButtonEnabled. OK writes each row back as "on"/"off", sets the channel media type,
 * and then signals the list to reload.
 */
package com.brataza.cci.mobile.module.news.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.news.model.CCNewsChannel;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.service.persistence.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import q0.m.a.d_2;

import com.melretix.service.helper.ServiceHelper;

public class CCNewsFilter implements AdapterView.OnItemClickListener {
	/**
	 * Static, so it is shared by every instance; intialize replaces it with the channel's filter
	 * titles, and its length is the row count that makes select-all checked.
	 */
	public static String[] titles = { "news", "hopee" };
	/**
	 * Only images[1] is read, so every row gets the same icon.
	 */
	public static final Integer[] images = { R.drawable.filternachrichten,
			R.drawable.timelinhopee, };
	public List<RowItem> rowItems;
	public ListView listView;
	public PopupWindow changeSortPopUp;
	public CheckBox news_select_all_filter_checkbox;
	public CheckBox anews_filter_checkbox;
	public CheckBox showVideoContentCheckBox;
	public Button new_filter_main_ok;
	public ImageView new_filter_main_cancel;
	public CompoundButton.OnCheckedChangeListener news_select_all_filter_checkbox_listener;

	/**
	 * When true, intialize checks the select-all box and every row in memory; nothing is persisted
	 * until OK.
	 */
	public boolean needInit = true;
	/**
	 * Incremented once for each row whose saved preference is "on"; only the test j > 0 in
	 * intialize reads it.
	 */
	public int j = 0;

	public void intialize(final View rootView,
			final CCNewsFilterInterface parentRef) {
		rowItems = new ArrayList<RowItem>();
		CCNewsChannel ccNewsInstance = CCNewsChannel.getInstance();
		CCNewsFilter.titles = ccNewsInstance.getFilterTitles();
		// Each title serves as the preference key and as a string resource name; the display text
		// comes from that resource, or from the title itself if no resource exists.
		for (int i = 0; i < CCNewsFilter.titles.length; i++) {
			RowItem item = new RowItem(images[1], titles[i]);
			intializeSettings(rootView.getContext(), item);
			item.setDisplaytitle(getStringResourceByName(titles[i],
					rootView.getContext()));
			rowItems.add(item);
		}

		String txtNeedStart = ((CCNewsChannel) ccNewsInstance).getMediaType();
		// With video news visible, rows start fully checked only when the channel has an empty
		// filter string and media type "all". Otherwise they start fully checked when no saved
		// preference is "on", e.g. every row saved "off" gives j = 0 and count 0, so needInit is
		// true.
		if (Config.getInstance().isVideoNewsVisible()) {
			needInit = (((CCNewsChannel) ccNewsInstance).getFilterString()
					.equalsIgnoreCase(""))
					&& (txtNeedStart.equalsIgnoreCase("all"));
		} else {
			needInit = !(this.j > 0) && !(getCheckedCount() > 0);
		}

		listView = (ListView) rootView.findViewById(R.id.news_filter_list);
		news_select_all_filter_checkbox = (CheckBox) rootView
				.findViewById(R.id.news_select_all_filter_check);
		showVideoContentCheckBox = (CheckBox) rootView
				.findViewById(R.id.news_show_video_content_filter_check);
		LinearLayout videoFilterBox = (LinearLayout) rootView
				.findViewById(R.id.cci_news_filter_show_video_content_layout);
		if (Config.getInstance().isVideoNewsVisible()) {
			videoFilterBox.setVisibility(View.VISIBLE);
			// Only media type "news" clears the video box; "all", "video" or any other value
			// checks it.
			if (txtNeedStart.equalsIgnoreCase("news"))
				showVideoContentCheckBox.setChecked(false);
			else
				showVideoContentCheckBox.setChecked(true);
		} else {
			videoFilterBox.setVisibility(View.GONE);
		}

		// Set before the select-all listener is attached below, so it changes no rows.
		if (CCNewsFilter.titles.length == getCheckedCount()) {
			news_select_all_filter_checkbox.setChecked(true);
		}

		if (needInit) {
			news_select_all_filter_checkbox.setChecked(true);
			List<RowItem> l1 = new ArrayList<RowItem>();
			for (RowItem item : rowItems) {
				item.setChecked(true);
				l1.add(item);
			}
		}

		CompoundButton.OnCheckedChangeListener showVideoContentCheckBoxListener = new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Acts only when no rows are checked: checking video passes 1 and enables OK,
				// while unchecking it passes 0 and disables OK.
				int count = getCheckedCount();
				if (count == 0) {
					if (isChecked) {
						setValidateButtonEnabled(1, isChecked);
					} else {
						setValidateButtonEnabled(count, isChecked);
					}
				}
			}
		};

		showVideoContentCheckBox
				.setOnCheckedChangeListener(showVideoContentCheckBoxListener);

		news_select_all_filter_checkbox_listener = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Sets every row to the new state and binds a fresh adapter so each visible row
				// checkbox is redrawn from it; 1 or 0 is passed as the count for the OK button.
				if (isChecked) {
					List<RowItem> l1 = new ArrayList<RowItem>();
					for (RowItem item : rowItems) {
						item.setChecked(true);
						l1.add(item);
					}
					setValidateButtonEnabled(1,
							showVideoContentCheckBox.isChecked());
					CustomListViewAdapter adapter = new CustomListViewAdapter(
							rootView.getContext(),
							R.layout.cci_news_filter_row, l1);
					listView.setAdapter(adapter);
				} else {
					List<RowItem> l1 = new ArrayList<RowItem>();
					for (RowItem item : rowItems) {
						item.setChecked(false);
						l1.add(item);
					}
					setValidateButtonEnabled(0, showVideoContentCheckBox.isChecked());
					CustomListViewAdapter adapter = new CustomListViewAdapter(
							rootView.getContext(),
							R.layout.cci_news_filter_row, l1);
					listView.setAdapter(adapter);
				}
			}
		};
		news_select_all_filter_checkbox
				.setOnCheckedChangeListener(news_select_all_filter_checkbox_listener);

		new_filter_main_ok = (Button) rootView
				.findViewById(R.id.new_filter_main_ok);
		new_filter_main_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saves every row, then picks the media type: video checked with at least one row
				// gives "all", video checked with no rows gives "video", and video unchecked gives
				// "news". Example: two rows, none checked, video checked gives "video".
				boolean isOneCheck = false;
				for (RowItem item : rowItems) {
					setSettings(rootView.getContext(), item);
					new_filter_main_ok.setEnabled(false);
					if (item.isChecked) {
						isOneCheck = true;
					}
				}
				new_filter_main_ok.setEnabled(true);
				if (showVideoContentCheckBox.isChecked()) {
					if (isOneCheck) {
						ccNewsInstance.setMediaType("all");
					} else {
						ccNewsInstance.setMediaType("video");
					}
				} else {
					ccNewsInstance.setMediaType("news");
				}

				// Preferences and media type are already saved above, so they persist even when
				// the network check fails. Tablets navigate directly; other devices post a sticky
				// event, which a subscriber that registers later still receives.
				if (CCUtils.isNetworkAvailable()) {
					if (CCConfig.isTablet()) {
						ServiceHelper.navigate(
								"NEWS_FILTER_TO_LIST_ITEM", (Bundle) null);
					} else {
						CCIEvent newsResetEvent = new CCIEvent(
								"NEWS_FILTER_TO_LIST_ITEM", null);
						EventBus.getDefault().postSticky(newsResetEvent);
					}
				} else {
					Toast.makeText(
							ApplicationContextHolder.getInstance()
									.getApplicationContext(),
							ApplicationContextHolder
									.getInstance()
									.getApplicationContext()
									.getString(
											R.string.cci_networkconnectionerrormsg),
							Toast.LENGTH_LONG).show();
				}
			}
		});

		new_filter_main_cancel = (ImageView) rootView
				.findViewById(R.id.image_filter_dismiss);
		new_filter_main_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hands the popup to the parent; this class never dismisses it itself.
				parentRef.onFilterChange(changeSortPopUp);
			}
		});

		// The initial adapter wraps rowItems itself, so row toggles change those same objects.
		CustomListViewAdapter adapter = new CustomListViewAdapter(
				rootView.getContext(), R.layout.cci_news_filter_row, rowItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * Reads the preference stored under the raw title and compares it with "on", ignoring case.
	 */
	public void intializeSettings(Context context, RowItem item) {
		if (SharedPreferenceUtils.getPref(item.getTitle()).equalsIgnoreCase("on")) {
			item.setChecked(true);
			j++;
		} else {
			item.setChecked(false);
		}
	}

	/**
	 * Reads count only as 0 or 1; any other value leaves OK unchanged, e.g. count 3. With video
	 * news visible, a count of 0 disables OK only when the video box is unchecked.
	 */
	private void setValidateButtonEnabled(int count, boolean isChecked) {
		boolean isVideoNewsVisible = Config.getInstance().isVideoNewsVisible();
		if (isVideoNewsVisible) {
			if (count == 0 && !isChecked) {
				new_filter_main_ok.setEnabled(false);
			} else if (count == 1) {
				new_filter_main_ok.setEnabled(true);
			}
		} else {
			if (count == 0) {
				new_filter_main_ok.setEnabled(false);
			} else if (count == 1) {
				new_filter_main_ok.setEnabled(true);
			}
		}
	}

	private int getCheckedCount() {
		int count = 0;
		// Returns 0 before intialize has created rowItems.
		if (rowItems != null) {
			for (RowItem item : rowItems) {
				if (item.isChecked())
					count++;
			}
		}
		return count;
	}

	/**
	 * Must be called before the popup is used: it builds the view tree that intialize wires and
	 * assigns changeSortPopUp, which the dismiss icon hands back.
	 */
	public void showSortPopup(d_2 context,
			final CCNewsFilterInterface callback) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater
				.inflate(R.layout.cci_news_filter_main, null, false);

		// Attaches a listener to the checkbox created by an earlier intialize call. On the first
		// call the field is still null and this is skipped. intialize below replaces it with a new box
		// and listener anyway.
		if (this.news_select_all_filter_checkbox != null)
		this.news_select_all_filter_checkbox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton arg0,
							boolean isChecked1) {
						if (isChecked1) {
							List<RowItem> l1 = new ArrayList<RowItem>();
							for (RowItem item : rowItems) {
								item.setChecked(true);
								l1.add(item);
							}
							CustomListViewAdapter adapter = new CustomListViewAdapter(
									ApplicationContextHolder.getInstance()
											.getApplicationContext(),
									R.layout.cci_news_filter_row, l1);
							listView.setAdapter(adapter);
						} else {
							List<RowItem> l1 = new ArrayList<RowItem>();
							for (RowItem item : rowItems) {
								item.setChecked(false);
								l1.add(item);
							}
							CustomListViewAdapter adapter = new CustomListViewAdapter(
									ApplicationContextHolder.getInstance()
											.getApplicationContext(),
									R.layout.cci_news_filter_row, l1);
							listView.setAdapter(adapter);
						}
					}
				});

		Display display = context.getWindowManager()
				.getDefaultDisplay();
		// The popup takes a third of the display width, e.g. 1200 px gives 400 px.
		final int width = display.getWidth();
		changeSortPopUp = new PopupWindow(rootView);
		changeSortPopUp.setContentView(rootView);
		changeSortPopUp.setWidth(width / 3);
		changeSortPopUp.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		changeSortPopUp.setFocusable(true);
		BitmapDrawable background = new BitmapDrawable();
		changeSortPopUp.setBackgroundDrawable(background);
		changeSortPopUp.showAsDropDown(context
				.findViewById(R.id.item_newsfilter));

		// Runs after changeSortPopUp is assigned, so the dismiss listener it installs has the
		// popup to pass back.
		intialize(rootView, callback);

		changeSortPopUp.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	}

	/**
	 * Writes the same "on"/"off" values under the title key that intializeSettings reads.
	 */
	public void setSettings(Context context, RowItem item) {
		if (item.isChecked()) {
			SharedPreferenceUtils.setPref(item.getTitle(), "on");
		} else {
			SharedPreferenceUtils.setPref(item.getTitle(), "off");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Toggling the row's checkbox fires the listener set in getView, which updates the RowItem
		// and the select-all state.
		anews_filter_checkbox = (CheckBox) view
				.findViewById(R.id.news_filter_checkbox);
		if (anews_filter_checkbox.isChecked()) {
			anews_filter_checkbox.setChecked(false);
		} else
			anews_filter_checkbox.setChecked(true);
	}

	/*
	 * Looks up a string resource by its name; falls back to the name itself.
	 */
	private String getStringResourceByName(String aString, Context context) {
		// Resolves the name at run time; e.g. a title with no string resource of that name is
		// shown as the title itself.
		String packageName = context.getPackageName();
		int resId = context.getResources().getIdentifier(aString, "string",
				packageName);
		if (resId == 0) {
			return aString;
		} else {
			return context.getString(resId);
		}
	}

	/**
	 * One filter entry: title is the preference key and resource name, displaytitle is the text
	 * shown, and isChecked is the state saved by OK.
	 */
	public class RowItem {
		public int imageId;
		public boolean isChecked;
		public String title;
		public String displaytitle;

		public RowItem(int imageId, String title) {
			this.imageId = imageId;
			this.title = title;
		}

		public String getDisplaytitle() {
			return displaytitle;
		}

		public int getImageId() {
			return imageId;
		}

		public String getTitle() {
			return title;
		}

		public boolean isChecked() {
			return isChecked;
		}

		public void setChecked(boolean isChecked) {
			this.isChecked = isChecked;
		}

		public void setDisplaytitle(String displaytitle) {
			if (displaytitle.equals("Hopee")) {
				this.displaytitle = "Hopee";
			} else {
				this.displaytitle = displaytitle;
			}

		}

		public void setImageId(int imageId) {
			this.imageId = imageId;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	public class CustomListViewAdapter extends ArrayAdapter<RowItem> {
		public Context context;

		public CustomListViewAdapter(Context context, int resourceId,
				List<RowItem> items) {
			super(context, resourceId, items);
			this.context = context;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View rowView = convertView;
			RowItem rowItem = getItem(position);
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// If not recycled
			if (convertView == null) {
				rowView = mInflater.inflate(R.layout.cci_news_filter_row, null);
				final ViewHolder holder = new ViewHolder();
				holder.news_filter_image = (ImageView) rowView
						.findViewById(R.id.news_filter_image);
				holder.news_filter_checkbox = (CheckBox) rowView
						.findViewById(R.id.news_filter_checkbox);
				holder.news_filter_criteria_text = (CCITextView) rowView
						.findViewById(R.id.news_filter_criteria_text);
				holder.news_filter_checkbox = (CheckBox) rowView
						.findViewById(R.id.news_filter_checkbox);
				rowView.setTag(holder);
			} else
				rowView = convertView;

			ViewHolder holder = (ViewHolder) rowView.getTag();
			// The "ntv-videos" title always shows a fixed string resource instead of its display
			// title.
			if (rowItem.title.equals("ntv-videos")) {
				holder.news_filter_criteria_text.setText(ServiceHelper
						.buildText("   ")
						.append(context.getString(R.string.cci_ntv_videos))
						.toString());
			} else {
				holder.news_filter_criteria_text.setText(ServiceHelper
						.buildText("   ").append(rowItem.getDisplaytitle())
						.toString());
			}

			holder.news_filter_image.setImageResource(rowItem.getImageId());

			// A new listener is attached before setChecked below, so a recycled checkbox changing
			// state updates this position's item and not the item it showed before.
			holder.news_filter_checkbox
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							RowItem item = getItem(position);
							item.setChecked(isChecked);

							// Detached so that changing select-all here does not run its listener,
							// which would set every row and rebuild the adapter. Example: with 3
							// titles, unchecking one gives count 2, so select-all is unchecked
							// while the other two rows stay checked.
							news_select_all_filter_checkbox
									.setOnCheckedChangeListener(null);
							int count = getCheckedCount();
							if (count == CCNewsFilter.titles.length) {
								news_select_all_filter_checkbox
										.setChecked(true);
							} else {
								news_select_all_filter_checkbox
										.setChecked(false);

								boolean isChecked2 = showVideoContentCheckBox
										.isChecked();
								setValidateButtonEnabled(count, isChecked2);

							}

							// Reattached so the user can still tap select-all.
							news_select_all_filter_checkbox
									.setOnCheckedChangeListener(news_select_all_filter_checkbox_listener);
						}
					});
			holder.news_filter_checkbox.setChecked(rowItem.isChecked());

			return rowView;
		}

		/**
		 * View Holder Holds every single View item at a row of list view.
		 */
		public class ViewHolder {
			public ImageView news_filter_image;
			public CCITextView news_filter_criteria_text;
			public CheckBox news_filter_checkbox;

			private ViewHolder() {
			}
		}
	}
}
