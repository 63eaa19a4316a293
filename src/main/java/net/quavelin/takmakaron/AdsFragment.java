/*
 * Shows a web page inside a WebView. The page address comes from the fragment arguments under
 * "Ads_URL", and the stored language decides whether "?lang=en" is appended. A progress view stays
 * visible until a page finishes loading. Load errors are reported in one dialog that is created up
 * front and reused.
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

public class AdsFragment extends Fragment {
	String Ads_URL;
	TakSharedPreferences tsp;
	// Progress
		private View CmntProgress;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		tsp = new TakSharedPreferences(getActivity());
		// Ads_URL stays null when the arguments bundle is empty.
		if (!getArguments().isEmpty()) {
			Ads_URL = getArguments().getString("Ads_URL");
		}
		// Inflate the layout for this fragment
		View rootView = inflater
				.inflate(R.layout.fragment_ads, container, false);
		WebView CV = (WebView) rootView.findViewById(R.id.ads_web_view);
		WebSettings settings = CV.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(false);
        CV.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        CV.setBackgroundColor(Color.TRANSPARENT);
        
        CmntProgress = rootView.findViewById(R.id.CmntProgressLayout);
        CmntProgress.setVisibility(View.VISIBLE);
        
        final AlertDialog alertDialog = new AlertDialog.Builder (getActivity()).create();
				
        CV.setWebViewClient(new WebViewClient() {
            // Loading every link in this same WebView and returning true keeps navigation inside
            // the fragment instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true; 
            	}
            public void onPageFinished(WebView view, String url) {
            	// INVISIBLE rather than GONE, so the progress view keeps its space in the layout.
            	CmntProgress.setVisibility(View.INVISIBLE);
            }
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                		// The same dialog instance is refilled with the latest error text on each
                		// failure.
                		alertDialog.setTitle("Error");
                		alertDialog.setMessage(description);
                 alertDialog.setButton ("OK",
                      new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }});
                      alertDialog.show();
           }
        });
        
        
        if (tsp.getLanguage().equals("fa")) {
        	CV.loadUrl(Ads_URL);
		} else if (tsp.getLanguage().equals("en")) {
			// For "en" the query is appended directly, so an address ending in /ads becomes
			// /ads?lang=en; any other language code loads nothing.
			CV.loadUrl(Ads_URL + "?lang=en");
		}
        
		return rootView;
	}

}
