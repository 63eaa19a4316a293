/*
 * Checks how the app's first screens set the language and open home. start with a language code
 * must save that code in TakSharedPreferences and show the home buttons in that language. The
 * Splash screen must start its welcome video from the raw resource. LanguageActivity must save
 * Persian when its label is tapped and then start TakMainActivity, which is built from that intent
 * so its label can be read.
 */
package net.quavelin.takmakaron;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.VideoView;

import net.quavelin.takmakaron.language.LanguageActivity;
import net.quavelin.takmakaron.language.TakSharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

public class StartTest extends AppTest {

	/**
	 * The language is read fresh from preferences on each call, so it sees what the last tap
	 * saved.
	 */
	private static String language() {
		return new TakSharedPreferences(RuntimeEnvironment.getApplication()).getLanguage();
	}

	private String longLinesLabel() {
		return ((Button) main.findViewById(R.id.Long_lines_btn)).getText().toString();
	}

	@Test
	public void englishLabelSavesEnglishAndOpensHomeInEnglish() {
		start("en");
		assertEquals("en", language());
		assertEquals("Long lines", longLinesLabel());
	}

	@Test
	public void persianLabelSavesPersianAndOpensHomeInPersian() {
		start("fa");
		assertEquals("fa", language());
		assertEquals("ماکارونی بلند", longLinesLabel());
	}

	@Test
	public void welcomeVideoPlaysBehindTheLabels() throws InterruptedException {
		Splash splash = Robolectric.setupActivity(Splash.class);
		ShadowVideoView video = shadowOf((VideoView) splash.findViewById(R.id.videoClip));
		// The test waits for the video to start in 25 ms steps, at most 200 of them, which is
		// about five seconds. Each step runs idle() so work posted to the main looper can run.
		for (int i = 0; i < 200 && video.getCurrentVideoState() != ShadowVideoView.START; i++) {
			Thread.sleep(25);
			idle();
		}
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		// The URI names the raw welcome resource by its id inside this package.
		assertEquals("android.resource://" + splash.getPackageName() + "/" + R.raw.welcome, video.getVideoURIString());
	}

	@Test
	public void languageActivityDoesTheSameOnAPlainScreen() {
		LanguageActivity screen = Robolectric.setupActivity(LanguageActivity.class);
		screen.findViewById(R.id.persian_txv).performClick();
		idle();
		assertEquals("fa", language());
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(TakMainActivity.class.getName(), next.getComponent().getClassName());
		// The captured intent is built into the main activity, so the test sees the language that
		// activity opens with.
		main = Robolectric.buildActivity(TakMainActivity.class, next).setup().get();
		assertEquals("ماکارونی بلند", longLinesLabel());
	}
}
