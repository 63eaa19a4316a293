package net.quavelin.takmakaron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
		start(language);
		main.getSharedPreferences("Takmakaron", Context.MODE_PRIVATE).edit()
				.putString("Address_Service_URL", service.serviceUrl()).commit();
	}

	private String loaded(int webView) {
		return shadowOf((WebView) shown().getView().findViewById(webView)).getLastLoadedUrl();
	}

	@Test
	public void commentsLoadThePageTheServiceGaveForComment() throws Exception {
		startPointedAtService("en");
		menu(R.id.action_comments);
		waitFor(CommentFragment.class);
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
	public void withNoNetworkNeitherItemAsksTheService() throws Exception {
		startPointedAtService("en");
		disconnect();
		menu(R.id.action_comments);
		menu(R.id.action_ads);
		assertNull(waitFor(AdsFragment.class));
	}
}
