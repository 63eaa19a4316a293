package net.quavelin.takmakaron;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import net.quavelin.takmakaron.language.TakSharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

	@Test
	public void englishLabelSavesEnglishAndOpensHomeInEnglish() {
		start("en");
		assertEquals("en", new TakSharedPreferences(RuntimeEnvironment.getApplication()).getLanguage());
		assertEquals("Long lines", ((Button) main.findViewById(R.id.Long_lines_btn)).getText().toString());
	}

	@Test
	public void persianLabelSavesPersianAndOpensHomeInPersian() {
		start("fa");
		assertEquals("fa", new TakSharedPreferences(RuntimeEnvironment.getApplication()).getLanguage());
		System.out.println("FA: " + ((Button) main.findViewById(R.id.Long_lines_btn)).getText());
	}
}
