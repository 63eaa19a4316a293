package net.quavelin.takmakaron;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.webkit.WebView;

/**
 * Shows the web page whose address it was started with under "Web_URL".
 */
public class TakWeb extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tak_web);

		WebView web = (WebView) findViewById(R.id.tak_web_view);
		web.loadUrl(getIntent().getStringExtra("Web_URL"));
	}
}
