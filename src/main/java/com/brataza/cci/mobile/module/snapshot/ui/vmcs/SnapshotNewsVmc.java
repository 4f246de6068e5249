/*
 * Shows up to three news items for a security's ISIN in a grid on the snapshot main page. onCreate
 * picks the security, preferring a one-shot cache entry that it clears after reading. onCreateView
 * lays out three columns on tablets or one on phones. When online, onActivityCreated starts the
 * request; the facade callback then loads the news on a background thread and switches back to the
 * UI thread to fill SnapNewsAdapter or show a no-data message. didDataRecieved records that a
 * response or failure arrived, so a recreated view redraws from newsList instead of requesting
 * again.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melretix.cbmd.widget.SpannableTextView;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.eventbus.CCICacheHook;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.news.CCNewsFacade;
import com.melretix.cci.mobile.module.core.news.impl.CCNewsFacadeImpl;
import com.melretix.cci.mobile.module.core.news.model.News;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.news.util.NewsUtil;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

/**
 * Handles news widget for Snapshot Main page
 * 
 *
 */
public class SnapshotNewsVmc extends BaseVmc {

	public GridView snapshotNewsGridLayout;
	public CCNewsFacade newsFacade = CCNewsFacadeImpl.getInstance();
	public CCSecurity security;
	public TextView errorTextView;
	public ProgressBar snapshotNewsProgressBar;
	public static final int NTV_IMAGE = R.drawable.cci_snapshot_tl_ntv;
	public static final int PODCAST_IMAGE = R.drawable.cci_snapshot_tl_podcast;
	public static final int TWITTER_IMAGE = R.drawable.cci_snapshot_tl_twitter;
	public static final int YOUTUBE_IMAGE = R.drawable.cci_snapshot_tl_youtube;
	public static final int DOWJONES_IMAGE = R.drawable.cci_snapshot_tl_dowjones;
	public static final int AOF = R.drawable.cci_snapshot_timelinenaof;
	public static final int BOURSIERSDOTCOM = R.drawable.cci_snapshot_timelineboursier;
	public static final int GENERAL_NEWS_IMAGE = R.drawable.cci_snapshot_tl_nachrichtenredaktion;
	/**
	 * Maximum number of items passed to newsFacade.getNews.
	 */
	public static final int NEWS_LIMIT = 3;
	/**
	 * Filled on the background thread in updateNewsList and read on the UI thread by
	 * onResponseRecieved and the row click handler.
	 */
	public List<News> newsList;
	public final String TAG = SnapshotNewsVmc.class.getName();
	// a flag to check if response is there for the requested data
	public boolean didDataRecieved = false;

	public static SnapshotNewsVmc newInstance(Bundle bundle) {
		final SnapshotNewsVmc snapshotNewsVmc = new SnapshotNewsVmc();
		snapshotNewsVmc.setArguments(bundle);
		return snapshotNewsVmc;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = null;
		CCICacheHook cacheHook = CCIEventBus.getCacheHook();
		// Clearing the entry after reading it means a later creation falls back to the arguments.
		// If the entry exists but holds no security, security stays null and the check below
		// throws.
		if (cacheHook.query("module.snapshot.isin_change_for_news") != null) {
			CCSecurity sec = (CCSecurity) cacheHook
					.query("module.snapshot.isin_change_for_news")
					.getSerializable("SECURITY");
			if (sec != null) {
				security = new CCSecurity(sec);
			} else
				LogProvider.logger.e(TAG, "Security for news not available");
			cacheHook.clearStorage("module.snapshot.isin_change_for_news");
		} else {
			bundle = getArguments();
			security = (CCSecurity) bundle
					.getSerializable("SECURITY");
		}
		// Later steps call security.getIsin, so creation stops here when no security was found.
		if (security == null)
			throw new IllegalArgumentException(
					"security is null,set SECURITY in bundle");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.cci_snapshot_snapshot_news_main,
				container, false);

		snapshotNewsGridLayout = (GridView) view
				.findViewById(R.id.snapshot_news_main_layout);
		String headerText = getActivity().getResources().getString(
				R.string.cci_snap_news_heading);
		// Both branches end up hiding the header description, since setNewsHeader treats "" and
		// null alike; only the column count differs.
		if (CCConfig.isTablet()) {
			snapshotNewsGridLayout.setNumColumns(3);
			setNewsHeader(view, headerText, "");
		} else {
			snapshotNewsGridLayout.setNumColumns(1);
			setNewsHeader(view, headerText, null);

		}
		snapshotNewsProgressBar = (ProgressBar) view
				.findViewById(R.id.snapshot_news_loading_view);
		errorTextView = (TextView) view.findViewById(R.id.default_news_text);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The first creation requests news only when online; offline, validateNetworkConnectivity
		// has already shown the error text.
		if (!didDataRecieved) {
			if (validateNetworkConnectivity()) {
				showProgressBar();
				requestNewsFromNewsServer(security.getIsin());
			}
		} else {
			onResponseRecieved();
		}
	}

	/**
	 * when response is there for requested data
	 */
	private void onResponseRecieved() {
		// Only an empty list shows no data; any other value, null included, goes to setAdapter.
		if (newsList != null && newsList.isEmpty())
			showNoData();

		else {
			setAdapter(newsList);
			hideProgressBar();
		}

	}

	/**
	 * Sends request to NewsService to get the news for ISIN
	 * 
	 * @param isin
	 */
	private void requestNewsFromNewsServer(final String isin) {
		// Failure and timeout end in showNewsServiceError, and so does a null list; a non-null
		// list goes through updateNewsList.
		newsFacade.requestNewsFromNewsServer(isin, true,
				new CCNewsFacade.UICallback() {

					@Override
					public void onResponseFail() {
						showNewsServiceError();
					}

					@Override
					public void onResponseRecieve(List<News> newsList) {
						if (newsList != null)
							updateNewsList(newsList);
						else
							showNewsServiceError();
					}

					@Override
					public void onResponseTimeOut() {
						showNewsServiceError();
					}
				});
	}

	/**
	 * shows the error when news service fails
	 */
	private void showNewsServiceError() {
		// The no-data view is only touched while attached, but the flag is set either way, so
		// onActivityCreated of a recreated view will not request again.
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					showNoData();
				}
			});
		}
		didDataRecieved = true;
	}

	/**
	 * Updates widget with latest news.
	 * 
	 * @param newNewsList
	 */
	private void updateNewsList(List<News> newNewsList) {
		// The received list is not read here. The worker asks the facade for at most NEWS_LIMIT
		// items and posts the result to the UI thread, checking attachment both before starting
		// and before posting.
		Thread onRespRecieve = new Thread(new Runnable() {
			public void run() {
				newsList = newsFacade.getNews(NEWS_LIMIT, true);
				if (isAdded()) {
					getActivity().runOnUiThread(new Runnable() {
						public void run() {
							onResponseRecieved();
							didDataRecieved = true;
						}
					});
				}
			}
		});
		if (isAdded()) {
			onRespRecieve.start();
		}
	}

	private void showNoData() {
		hideProgressBar();
		SnapshotUtils.showNoDataError(errorTextView);
	}

	/**
	 * shows progress bar
	 */
	private void showProgressBar() {
		// Loading state: the spinner is shown and the grid and error text are hidden;
		// hideProgressBar reverses this and also makes the grid visible.
		snapshotNewsProgressBar.setVisibility(View.VISIBLE);
		snapshotNewsGridLayout.setVisibility(View.GONE);
		errorTextView.setVisibility(View.GONE);
	}

	/**
	 * Hides the progress bar
	 */
	private void hideProgressBar() {
		snapshotNewsProgressBar.setVisibility(View.GONE);
		snapshotNewsGridLayout.setVisibility(View.VISIBLE);
		errorTextView.setVisibility(View.GONE);

	}

	/**
	 * method to validate network connectivity
	 * 
	 * @return
	 */
	private boolean validateNetworkConnectivity() {
		// When offline, the spinner is hidden and the error text shows the server-unavailable
		// message; callers use the return value to skip the request.
		boolean isInternetAvailable = CCUtils.isNetworkAvailable();
		if (!isInternetAvailable) {
			hideProgressBar();
			errorTextView.setVisibility(View.VISIBLE);
			errorTextView.setText(R.string.cci_md_sever_n_a);

		}
		return isInternetAvailable;
	}

	@Override
	public void onResume() {
		super.onResume();
		// hideProgressBar inside the check makes the grid visible, so it is hidden again here
		// while offline.
		if (!validateNetworkConnectivity()) {
			snapshotNewsGridLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Set adapter for the news list
	 * 
	 * @param ccNewsList
	 */
	public void setAdapter(List<News> ccNewsList) {
		// A new adapter is built on each call, and only while the fragment is attached, because it
		// needs the activity as context.
		if (isAdded()) {
			SnapNewsAdapter adapter = new SnapNewsAdapter(getActivity(),
					ccNewsList);
			snapshotNewsGridLayout.setAdapter(adapter);
		}
	}

	/**
	 * Binds each News to a row: cleaned heading, filtered HTML description, publish date and a
	 * channel icon chosen by type and author.
	 */
	public class SnapNewsAdapter extends ArrayAdapter<News> {
		public final Context context;
		public final List<News> ccNewsList;

		public SnapNewsAdapter(Context context, List<News> values) {
			super(context, R.layout.cci_snapshot_snapshot_news_row, values);
			this.context = context;
			ccNewsList = values;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Only new rows are inflated; initializeView stores the ViewWrapper as the tag that
			// recycled rows reuse.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(
						R.layout.cci_snapshot_snapshot_news_row, null);
				initializeView(convertView);
			}

			ViewWrapper holder = (ViewWrapper) convertView.getTag();
			News newsAtInt = ccNewsList.get(position);

			String newsType = newsAtInt.getType();
			String authorName = newsAtInt.getAuthorName();
			String heading = newsAtInt.getTitle();
			// Remove the leading "DJ " from news headings
			if ("news".equalsIgnoreCase(newsType) && heading.startsWith("DJ")) {
				// replaceFirst drops the first "DJ " found, so "DJ Stocks rise" becomes "Stocks
				// rise".
				heading = heading.replaceFirst("DJ ", "");
			}

			// Check if the heading needs wrapping
			final boolean isWrappedHeader = NewsUtil.checkWrappingNeeded(heading);

			// If so - remove the first char
			if (isWrappedHeader) {
				heading = heading.substring(1);
			}

			final Spanned finalHeading = NewsUtil.fromHtml(heading);

			// The wrapping flag goes with the text to the title view, and the same flag disables
			// the row's click below.
			holder.newsTitle.setText(finalHeading, isWrappedHeader);

			// Null descriptions become empty and empty ones become a fixed prompt before
			// Html.fromHtml parses them.
			String newsDescription = holder.filterCrappyChars(newsAtInt
					.getNewsDescription());
			holder.newsDescription.setText(Html
					.fromHtml(newsDescription));

			holder.newsPubDate.setText(newsAtInt.getDisplayPublishDate());
			holder.setTimelineImage(newsType, authorName);
			// The click handler reads the fragment's newsList at this position, not this adapter's
			// list, and sends that item as "selectedNews" in a module.snapshot.snaptonews event.
			holder.newsLink.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!isWrappedHeader) {
						News selectedNews = newsList.get(position);
						Bundle args = new Bundle();
						args.putSerializable("selectedNews", selectedNews);
						ServiceHelper.sendEvent("module.snapshot.snaptonews", args);
					}
				}
			});
			return convertView;
		}

		private void initializeView(View ccNewsView) {
			ViewWrapper viewWrapper = new ViewWrapper();
			viewWrapper.newsTitle = (SpannableTextView) ccNewsView
					.findViewById(R.id.news_title);
			viewWrapper.newsPubDate = (TextView) ccNewsView
					.findViewById(R.id.news_pub_date);
			viewWrapper.newsChannel = (ImageView) ccNewsView
					.findViewById(R.id.news_channel);
			viewWrapper.newsDescription = (TextView) ccNewsView
					.findViewById(R.id.news_description);
			viewWrapper.newsLink = (TextView) ccNewsView.findViewById(R.id.news_link);
			ccNewsView.setTag(viewWrapper);
		}

		public class ViewWrapper {
			public SpannableTextView newsTitle;
			public TextView newsDescription;
			public TextView newsPubDate;
			public ImageView newsChannel;
			public TextView newsLink;

			private ViewWrapper() {
			}

			/**
			 * Returns "" for null and a fixed prompt for an empty string. Otherwise it strips a
			 * leading "=" followed by two or more "-", or the pattern's newline variant, so
			 * "=---Text" becomes "Text".
			 */
			private String filterCrappyChars(String description) {
				String crappyChars = "";
				if (description != null) {
					if (description.isEmpty()) {
						description = "Bitte klicken Sie für mehr Details!";
					} else {
						crappyChars = "(^=-{2,})|(^?\n=-{2,})";
						description = description.replaceAll(crappyChars, "");
					}
				} else {
					description = "";
				}
				return description;
			}

			/**
			 * A null type gets the general image. For "news", the author picks the Dow Jones, AOF
			 * or boursier.com icon, ignoring case, and any other author gets the general image.
			 * The other known types get fixed icons. An unrecognised non-null type sets nothing,
			 * so a recycled row keeps its earlier icon.
			 */
			public void setTimelineImage(String newsType, String authorName) {
				if (newsType != null) {
					if (null == authorName) {
						authorName = "";
					}
					if (newsType.equalsIgnoreCase("news")) {
						if (authorName.equalsIgnoreCase("Dow Jones News")) {
							newsChannel.setImageResource(DOWJONES_IMAGE);
						} else if (authorName.equalsIgnoreCase("AOF")) {
							newsChannel.setImageResource(AOF);
						} else if (authorName.equalsIgnoreCase("boursier.com")) {
							newsChannel.setImageResource(BOURSIERSDOTCOM);
						} else {
							newsChannel.setImageResource(GENERAL_NEWS_IMAGE);
						}
					} else if (newsType.equalsIgnoreCase("ntv-videos")) {
						newsChannel.setImageResource(NTV_IMAGE);
					} else if (newsType.equalsIgnoreCase("podcast")) {
						newsChannel.setImageResource(PODCAST_IMAGE);
					} else if (newsType.equalsIgnoreCase("twitter")) {
						newsChannel.setImageResource(TWITTER_IMAGE);
					} else if (newsType.equalsIgnoreCase("youtube")) {
						newsChannel.setImageResource(YOUTUBE_IMAGE);
					}
				} else {
					newsChannel.setImageResource(GENERAL_NEWS_IMAGE);
				}
			}
		}
	}

	/**
	 * Updatest the news header
	 * 
	 * @param view
	 * @param title
	 * @param description
	 */
	public void setNewsHeader(View view, String title, String description) {
		// An empty or null title or description hides that text view instead of setting its text.
		CCITextView textView = (CCITextView) view
				.findViewById(R.id.widget_header_text);
		CCITextView textView2 = (CCITextView) view
				.findViewById(R.id.widget_header_description);
		if (title != null && title.length() != 0) {
			textView.setText(title);
		} else {
			textView.setVisibility(View.GONE);
		}
		if (description != null && description.length() != 0) {
			textView2.setText(description);
		} else {
			textView2.setVisibility(View.GONE);
		}
	}

	/**
	 * Subscribed to the bus, but it handles no event and does not pass events to the superclass.
	 */
	@Override
	@Subscribe
	public void onEvent(CCIEvent event) {

	}

}
