/*
 * Shows a web page inside this fragment. onCreateView reads the address from the arguments, sets
 * up a WebView with JavaScript and zoom, shows a progress layout, and loads the page for the
 * stored language. The WebViewClient hides the progress layout when a page finishes, and on a load
 * error it shows one shared dialog with the error text.
 */
package net.quavelin.takmakaron;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.quavelin.takmakaron.language.TakSharedPreferences;

/**
 * The comments page at the address in the "Comment_URL" argument; the twin of AdsFragment.
 */
public class CommentFragment extends Fragment {
	String Comment_URL;
	TakSharedPreferences tsp;
	// Progress
	private View CmntProgress;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		tsp = new TakSharedPreferences(getActivity());
		// Comment_URL is set only when the argument bundle has entries; otherwise it stays null.
		if (!getArguments().isEmpty()) {
			Comment_URL = getArguments().getString("Comment_URL");
		}
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_comment, container, false);
		WebView CV = (WebView) rootView.findViewById(R.id.comment_web_view);
		WebSettings settings = CV.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setLoadWithOverviewMode(false);
		CV.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		CV.setBackgroundColor(Color.TRANSPARENT);

		CmntProgress = rootView.findViewById(R.id.CmntProgressLayout);
		// The progress layout is visible from the start and is hidden in onPageFinished.
		CmntProgress.setVisibility(View.VISIBLE);

		// One dialog is built here and reused for every error, so a later error sets a new title,
		// message and button on it instead of opening another dialog.
		final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

		CV.setWebViewClient(new WebViewClient() {
			// Loading the address here and returning true keeps followed links inside this
			// WebView.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
			public void onPageFinished(WebView view, String url) {
				CmntProgress.setVisibility(View.INVISIBLE);
			}
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				alertDialog.setTitle("Error");
				alertDialog.setMessage(description);
				alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						return;
					}});
				alertDialog.show();
			}
		});

		// As in AdsFragment: "en" asks for the English page.
		if (tsp.getLanguage().equals("fa")) {
			// Only "fa" and "en" load anything. "fa" uses the address as given, "en" adds the
			// query, and any other stored language leaves the WebView empty.
			CV.loadUrl(Comment_URL);
		} else if (tsp.getLanguage().equals("en")) {
			CV.loadUrl(Comment_URL + "?lang=en");
		}

		return rootView;
	}

}
