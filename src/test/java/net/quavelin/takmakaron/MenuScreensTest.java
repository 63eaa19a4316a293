/*
 * Drives three main-menu items after an English start and checks what each one opens. The trophy
 * item shows a grid of three cells with printable labels. The about-us item shows text at fixed
 * sizes and logos that open a TakWeb page only while a connection exists. The language item opens
 * a dialog whose choice is saved to preferences and relabels the home screen. webPageOfLogo links
 * a logo tap to the URL that the started TakWeb loads, so it needs the about-us screen to be
 * shown() first.
 */
package net.quavelin.takmakaron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.quavelin.takmakaron.language.LanguageDialogFragment;
import net.quavelin.takmakaron.language.TakSharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The main menu's trophy, about-us and language items.
 */
public class MenuScreensTest extends AppTest {

	@Test
	public void trophiesShowOneCellPerTrophyInTheChosenLanguage() {
		start("en");
		menu(R.id.action_trophy);
		GridView grid = (GridView) shown().getView().findViewById(R.id.trophy_gridview);
		assertEquals(3, grid.getAdapter().getCount());
		TextView label = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.trophy_label);
		// The pattern accepts only characters from space to tilde, so an empty label fails, and so
		// does a label left in Persian.
		assertTrue(label.getText().toString().matches("[ -~]+"));
	}

	private String webPageOfLogo(int logo) {
		shown().getView().findViewById(logo).performClick();
		Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// No started activity means the tap was refused, and returning null lets the disconnected
		// case assert that instead of failing here.
		if (web == null)
			return null;
		// The intent is run into a real TakWeb, so the URL checked is the one its WebView loads,
		// not just a value carried in the intent.
		TakWeb screen = Robolectric.buildActivity(TakWeb.class, web).setup().get();
		return shadowOf((WebView) screen.findViewById(R.id.tak_web_view)).getLastLoadedUrl();
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void aboutUsOpensEachLogosSiteOnlyWhenConnected() {
		start("en");
		menu(R.id.action_about_us);
		TextView about = (TextView) shown().getView().findViewById(R.id.About_text);
		assertEquals(str(R.string.about_text), about.getText().toString());
		// Sizes in pixels, scaled by the density once.
		assertEquals(main.getResources().getDimension(R.dimen.large_font_size) * 0.9, about.getTextSize(), 0.5);
		assertEquals(20 * 1.4, ((TextView) shown().getView().findViewById(R.id.version_text)).getTextSize(), 0.5);
		assertEquals("http://www.studio.example", webPageOfLogo(R.id.About_Quavelin));
		assertEquals("http://www.pasta-brand.example/default.aspx", webPageOfLogo(R.id.About_Tak));

		// After disconnect(), the same logo tap must start nothing and must show the not-connected
		// toast instead.
		disconnect();
		assertNull(webPageOfLogo(R.id.About_Quavelin));
		assertEquals(str(R.string.internet_not_connectted_msg), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void languageItemSwitchesTheAppToTheLanguagePicked() {
		start("en");
		menu(R.id.action_language);
		LanguageDialogFragment dialog = (LanguageDialogFragment) main.getSupportFragmentManager().findFragmentByTag("language");
		RadioGroup group = (RadioGroup) dialog.getView().findViewById(R.id.rodiogroup);
		assertEquals(R.id.r_english, group.getCheckedRadioButtonId());

		group.findViewById(R.id.r_persian).performClick();
		idle();
		assertEquals("fa", new TakSharedPreferences(RuntimeEnvironment.getApplication()).getLanguage());
		// main is read again from the controller, so the label below comes from the activity the
		// controller holds after the language switch.
		main = controller.get();
		assertEquals("ماکارونی بلند", ((TextView) main.findViewById(R.id.Long_lines_btn)).getText().toString());
	}
}
