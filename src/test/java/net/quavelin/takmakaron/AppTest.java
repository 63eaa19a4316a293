package net.quavelin.takmakaron;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.quavelin.takmakaron.utility.TakDataBase;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a user does, from the launcher Splash, and drives it through its own screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected ActivityController<TakMainActivity> controller;
	protected TakMainActivity main;

	/** Splash, a tap on the language's label, then the TakMainActivity that the tap starts. */
	protected TakMainActivity start(String language) {
		Splash splash = Robolectric.setupActivity(Splash.class);
		splash.findViewById("fa".equals(language) ? R.id.persian_txv : R.id.english_txv).performClick();
		idle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		controller = Robolectric.buildActivity(TakMainActivity.class, next).setup();
		main = controller.get();
		return main;
	}

	protected void menu(int id) {
		shadowOf(main).clickMenuItem(id);
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Every network the device has goes down. */
	protected void disconnect() {
		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo info : cm.getAllNetworkInfo())
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
	}

	/** Idles the main thread until the container shows a type, for what a background task brings. */
	protected Fragment waitFor(Class<?> type) throws InterruptedException {
		for (int i = 0; i < 200 && !type.isInstance(shown()); i++) {
			Thread.sleep(25);
			idle();
		}
		return shown();
	}

	/** The fragment shown in the activity's container. */
	protected Fragment shown() {
		return main.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	/** Every text shown under view, in layout order. */
	protected static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		if (view instanceof TextView)
			out.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return out;
	}

	/** The pixel width of the picture in an ImageView: 48 for the database's, 64 for the placeholder. */
	protected static int picture(View view, int id) {
		return ((BitmapDrawable) ((ImageView) view.findViewById(id)).getDrawable()).getBitmap().getWidth();
	}

	protected static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** Each row of the query as its columns joined with '|'. */
	protected static List<String> rows(String query) {
		Cursor c = new TakDataBase(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(query, null);
		List<String> out = new ArrayList<String>();
		while (c.moveToNext()) {
			StringBuilder row = new StringBuilder();
			for (int i = 0; i < c.getColumnCount(); i++)
				row.append(i == 0 ? "" : "|").append(c.getString(i));
			out.add(row.toString());
		}
		c.close();
		return out;
	}
}
