package net.quavelin.takmakaron;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import addressservice.AddressService;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not one of the tests: the README's start command. Starts the app in its host here, Robolectric,
 * from the manifest's launcher, with the address service of stubs/ running and the app's
 * Address_Service_URL setting pointed at it, and writes a dump of the screen to
 * target/start-screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchSplash {

	@Test
	@SuppressWarnings("unchecked")
	public void launch() throws Exception {
		AddressService service = new AddressService(0);
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("Takmakaron", Context.MODE_PRIVATE).edit()
				.putString("Address_Service_URL", service.serviceUrl()).commit();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(start, launcher).setup().get();

		StringBuilder dump = new StringBuilder(start.getName() + "\n");
		dump(screen.getWindow().getDecorView(), "", dump);
		try (FileWriter out = new FileWriter(new File("target", "start-screen.txt"))) {
			out.write(dump.toString());
		}
		System.out.print(dump);
		service.stop();
	}

	private static void dump(View view, String indent, StringBuilder out) throws IOException {
		if (view.getVisibility() != View.VISIBLE)
			return;
		out.append(indent).append(view.getClass().getSimpleName());
		if (view.getId() > 0)
			out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
		if (view instanceof TextView)
			out.append(" \"").append(((TextView) view).getText()).append('"');
		out.append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
	}
}
