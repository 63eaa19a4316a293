/*
 * Launch screen that lets the user pick the app language and then moves on to TakMainActivity. On
 * start it applies the saved language through TakApplication.setLocale, fades in the two language
 * labels and plays the bundled welcome video. Tapping a label stores that label's tag as the new
 * language code and applies it. It then starts the main activity and finishes this one.
 */
package net.quavelin.takmakaron;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.VideoView;

import net.quavelin.takmakaron.language.TakApplication;
import net.quavelin.takmakaron.language.TakSharedPreferences;

public class Splash extends ActionBarActivity {

	String selectLanguage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		TakApplication tApp = (TakApplication) this.getApplication();
		TakSharedPreferences tsp = new TakSharedPreferences(getApplicationContext());
		// Applies the stored language code to the application each time this screen is created.
		tApp.setLocale(tsp.getLanguage());

		if (tsp.getLanguage().equals("fa")) {
		} else if (tsp.getLanguage().equals("en")) {
		}

		final TextView persian = (TextView) findViewById(R.id.persian_txv);

		persian.setShadowLayer(5, 2, 2, Color.BLACK);

		// The fade starts below zero, so the visible part begins only when the interpolated alpha
		// passes 0. For -2.5 to 1 over 14000 ms, that is 2.5/3.5 of the way, about 10000 ms.
		Animation animation = new AlphaAnimation(-2.5f, 1);
		animation.setDuration(14000);
		persian.startAnimation(animation);

		Handler handle = new Handler();
		Runnable run = new Runnable() {

			@Override
			public void run() {
			}
		};
		handle.postDelayed(run, 1000);

		persian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// The view's tag holds the language code that is stored and applied, so the two
				// labels differ only in their tags.
				selectLanguage = persian.getTag().toString();
				TakSharedPreferences tsp = new TakSharedPreferences(getApplicationContext());
				tsp.putLanguage(selectLanguage);
				TakApplication tapp = (TakApplication) getApplication();
				tapp.setLocale(tsp.getLanguage());
				recreate();
				// The main activity is started and this one is finished, so Back does not return
				// to the splash.
				Intent i = new Intent(getApplicationContext(), TakMainActivity.class);
				startActivity(i);
				finish();
			}
		});

		final TextView english = (TextView) findViewById(R.id.english_txv);
		english.setShadowLayer(5, 2, 2, Color.BLACK);

		// -3 to 1 over the same duration crosses zero at 3/4 of the way, about 10500 ms, so the
		// English label appears half a second after the Persian one.
		animation = new AlphaAnimation(-3f, 1);
		animation.setDuration(14000);
		english.startAnimation(animation);

		Handler handle1 = new Handler();
		Runnable run1 = new Runnable() {

			@Override
			public void run() {
			}
		};
		handle1.postDelayed(run1, 1000);

		english.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Same steps as the Persian label, but using the English label's tag.
				selectLanguage = english.getTag().toString();
				TakSharedPreferences tsp = new TakSharedPreferences(getApplicationContext());
				tsp.putLanguage(selectLanguage);
				TakApplication tapp = (TakApplication) getApplication();
				tapp.setLocale(tsp.getLanguage());
				recreate();
				Intent i = new Intent(getApplicationContext(), TakMainActivity.class);
				startActivity(i);
				finish();
			}
		});

		final Thread background = new Thread() {

			@Override
			public void run() {

				// Views may only be touched on the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Any failure to find or start the video is only printed, so the language
						// labels still work without it.
						try {
							VideoView welcomeVideo = (VideoView) findViewById(R.id.videoClip);

							// raw resource id of the welcome video
							welcomeVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.welcome));

							welcomeVideo.requestFocus();
							welcomeVideo.start();

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				try {
					sleep(15000);
				} catch (Exception e) {
				}
			}
		};

		background.start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_splash, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// The settings item is consumed with no action; any other item goes to the superclass.
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
