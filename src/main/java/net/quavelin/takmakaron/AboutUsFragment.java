/*
 * Builds an about screen: it inflates a layout, picks typefaces by the stored language, sizes
 * several text views from a shared dimension, and wires two images to one click listener.
 * initListener must run before the images get their listener, because setOnClickListener receives
 * the field that it fills. Each click checks connectivity through isConnectingToInternet and then
 * either opens TakWeb with a page address in the "Web_URL" extra or shows a long toast.
 */
package net.quavelin.takmakaron;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import net.quavelin.takmakaron.language.TakSharedPreferences;

public class AboutUsFragment extends Fragment {
	/**
	 * Typefaces chosen in onCreateView from the stored language code; only the codes "fa" and "en"
	 * assign them.
	 */
	private Typeface BJadid;
	private Typeface BKoodak;
	View.OnClickListener onclickListener;
	private TakSharedPreferences tsp;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_about_us, container,
				false);

		initListener();

		tsp = new TakSharedPreferences(getActivity());
		if (tsp.getLanguage().equals("fa")) {
			BJadid = Typeface.createFromAsset(getActivity().getAssets(),
					"fonts/AdobeArabic-Bold.otf");
			BKoodak = Typeface.createFromAsset(getActivity().getAssets(),
					"fonts/AdobeArabic-Bold.otf");
		} else if (tsp.getLanguage().equals("en")) {
			BJadid = Typeface.createFromAsset(getActivity().getAssets(),
					"fonts/AdobeArabic-Bold.otf");
			BKoodak = Typeface.createFromAsset(getActivity().getAssets(),
					"fonts/AdobeArabic-Bold.otf");
		}

		TextView About_text = (TextView) rootView.findViewById(R.id.About_text);
		About_text.setTypeface(BJadid);
		// getDimension already returns device pixels, so the size is passed as COMPLEX_UNIT_PX; a
		// 40 px dimension becomes 36 px here.
		About_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getResources().getDimension(
				R.dimen.large_font_size) * 0.9));

		TextView Quavelin_Phone_text = (TextView) rootView
				.findViewById(R.id.Quavelin_Phone);
		Quavelin_Phone_text.setTypeface(BKoodak);
		// The factor 1.0 keeps the shared dimension unchanged for both phone labels.
		Quavelin_Phone_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getResources().getDimension(
				R.dimen.large_font_size) * 1.0));

		TextView Tak_Phone_text = (TextView) rootView
				.findViewById(R.id.Tak_Phone);
		Tak_Phone_text.setTypeface(BKoodak);
		Tak_Phone_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getResources().getDimension(
				R.dimen.large_font_size) * 1.0));

		TextView Version_text = (TextView) rootView
				.findViewById(R.id.version_text);
		Version_text.setTypeface(BJadid);
		// Scales the size already set by the layout rather than the shared dimension: a 20 px size
		// becomes 28 px.
		Version_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (Version_text.getTextSize() * 1.4));

		TextView CopyRights_text = (TextView) rootView
				.findViewById(R.id.CopyRights_text);
		CopyRights_text.setTypeface(BJadid);
		CopyRights_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (getResources().getDimension(
				R.dimen.large_font_size) * 0.9));

		ImageView About_Quavelin = (ImageView) rootView
				.findViewById(R.id.About_Quavelin);
		About_Quavelin.setOnClickListener(onclickListener);

		ImageView About_Tak = (ImageView) rootView.findViewById(R.id.About_Tak);
		About_Tak.setOnClickListener(onclickListener);

		return rootView;
	}

	private void initListener() {
		onclickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// One listener serves both images, so the view id picks the page; the two checks
				// are separate ifs, and any other id does nothing.
				if (v.getId() == R.id.About_Quavelin) {						
					if (isConnectingToInternet()) {
						Intent intent = new Intent(getActivity(),
								TakWeb.class);
						// The address travels under the "Web_URL" key, the same key for both
						// images.
						intent.putExtra("Web_URL", "http://www.studio.example");
						startActivity(intent);
					} else {
						Toast.makeText(
								getActivity(),
								getString(R.string.internet_not_connectted_msg),
								Toast.LENGTH_LONG).show();
					}
				}
				if (v.getId() == R.id.About_Tak) {
					if (isConnectingToInternet()) {
						Intent intent = new Intent(getActivity(),
								TakWeb.class);
						intent.putExtra("Web_URL", "http://www.pasta-brand.example/default.aspx");
						startActivity(intent);
					} else {
						Toast.makeText(
								getActivity(),
								getString(R.string.internet_not_connectted_msg),
								Toast.LENGTH_LONG).show();
					}
				}
			}
		};
	}

	/**
	 * Returns true as soon as any network from getAllNetworkInfo is in the CONNECTED state. A
	 * missing connectivity service, a null array or an empty array all give false, and a network
	 * that is still connecting does not count.
	 */
	@SuppressWarnings("deprecation")
	public boolean isConnectingToInternet() {

		ConnectivityManager connectivity = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}

		}
		return false;
	}

}
