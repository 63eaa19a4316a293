/*
 * Runs the app with its address-service preference pointed at a local AddressService, then checks
 * what the comments and news menu items load. Each test starts the service in @Before and stops it
 * in @After. startPointedAtService starts the app in a language and then stores the service URL.
 * loaded reads the last URL that a WebView in the shown fragment was told to load.
 */
package net.quavelin.takmakaron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import addressservice.AddressService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Comments and news: the address service (the stand-in of stubs/, on loopback) names the page.
 */
public class AddressServiceTest extends AppTest {

	private AddressService service;

	@Before
	public void startService() throws Exception {
		service = new AddressService(0);
	}

	@After
	public void stopService() {
		service.stop();
	}

	private void startPointedAtService(String language) {
		// The preference is written after start, once the main activity exists and before any menu
		// item is chosen.
		start(language);
		main.getSharedPreferences("Takmakaron", Context.MODE_PRIVATE).edit()
				.putString("Address_Service_URL", service.serviceUrl()).commit();
	}

	private String loaded(int webView) {
		// The URL comes from Robolectric's WebView shadow, so no page is actually fetched.
		return shadowOf((WebView) shown().getView().findViewById(webView)).getLastLoadedUrl();
	}

	@Test
	public void commentsLoadThePageTheServiceGaveForComment() throws Exception {
		startPointedAtService("en");
		menu(R.id.action_comments);
		waitFor(CommentFragment.class);
		// For English, the fragment adds "?lang=en" to the comment address.
		assertEquals(service.baseUrl() + "/comment?lang=en", loaded(R.id.comment_web_view));
	}

	@Test
	public void newsLoadThePageTheServiceGaveForNews() throws Exception {
		startPointedAtService("fa");
		menu(R.id.action_ads);
		waitFor(AdsFragment.class);
		assertEquals(service.baseUrl() + "/news", loaded(R.id.ads_web_view));
	}

	@Test
	public void aReplyAfterTheScreenStoppedOrWentShowsOnlyOnTheLiveScreen() throws Exception {
		startPointedAtService("en");
		shadowOf(main).clickMenuItem(R.id.action_comments);
		controller.pause().stop();
		waitFor(CommentFragment.class);
		controller.start().resume();
		assertTrue(waitFor(CommentFragment.class) instanceof CommentFragment);

		// The news reply lands on the screen that a rotation replaced.
		shadowOf(main).clickMenuItem(R.id.action_ads);
		main = controller.recreate().get();
		// The loop waits up to 200 × 25 ms, idling the main looper each time, until the stored
		// news address appears.
		for (int i = 0; i < 200 && !main.getSharedPreferences("Takmakaron", Context.MODE_PRIVATE)
				.getString("About_URL", "").endsWith("/news"); i++) {
			Thread.sleep(25);
			idle();
		}
		assertEquals(service.baseUrl() + "/news", main.getSharedPreferences("Takmakaron", Context.MODE_PRIVATE)
				.getString("About_URL", ""));
		assertNull(shown());
	}

	@Test
	public void withNoNetworkNeitherItemAsksTheService() throws Exception {
		startPointedAtService("en");
		disconnect();
		menu(R.id.action_comments);
		menu(R.id.action_ads);
		assertNull(waitFor(AdsFragment.class));
	}
}
