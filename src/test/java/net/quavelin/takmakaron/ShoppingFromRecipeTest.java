/*
 * Builds a shopping list from a recipe's ingredients page and checks what the database stores.
 * ingredientsOfSpaghettiBolognese opens the first long-pasta recipe and turns its pager to the
 * ingredients list. Rows there toggle their check box, and the first check shows a hint toast
 * once. The add button then writes one Shopping_List row, dated with CalendarTool's Iranian form
 * of today, plus one item for each checked ingredient. The second test checks that a recycled
 * row's box follows the ingredient it now shows, and the last test checks CalendarTool conversions
 * directly.
 */
package net.quavelin.takmakaron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.quavelin.takmakaron.utility.CalendarTool;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J6: a shopping list made from the checked ingredients of a recipe. */
public class ShoppingFromRecipeTest extends AppTest {

	@Test
	public void checkedIngredientsOfARecipeBecomeAShoppingListOfToday() {
		ListView list = ingredientsOfSpaghettiBolognese();
		// The first row is the product itself, with blank texts for the check, the amount and the
		// unit.
		assertEquals(Arrays.asList("", "Spaghetti 1.2", "", ""), texts(list.getChildAt(0)));
		assertEquals(Arrays.asList("", "Olive oil", str(R.string.one_half), "tablespoon"),
				texts(list.getChildAt(4)));

		main.findViewById(R.id.add_to_shopping_list_btn).performClick();
		// With nothing checked, the add button neither shows a toast nor writes a list.
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals(0, rows("Select * From Shopping_List").size());

		list.getChildAt(1).performClick(); // the row of Minced meat
		assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.Ingredient_Check)).isChecked());
		assertEquals(Arrays.asList(str(R.string.shopping_hint)),
				texts(ShadowToast.getLatestToast().getView()));
		// The toast count is taken after the first check, so the second check can be shown to add
		// no further hint.
		int hints = ShadowToast.shownToastCount();
		// A click on the box itself, not on the row, must also check the ingredient.
		list.getChildAt(4).findViewById(R.id.Ingredient_Check).performClick(); // the box of Olive oil
		assertEquals(hints, ShadowToast.shownToastCount());

		main.findViewById(R.id.add_to_shopping_list_btn).performClick();
		Calendar today = Calendar.getInstance();
		// Calendar months start at 0, so 1 is added before CalendarTool takes the month.
		String date = new CalendarTool(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
				today.get(Calendar.DAY_OF_MONTH)).getIranianDate();
		// Exactly one list row exists, holding recipe 1, product 101 and today's Iranian date.
		assertEquals(Arrays.asList("1|101|" + date),
				rows("Select Recipe_Id, Product_Id, Create_Date From Shopping_List"));
		// Amounts keep their stored numbers, 200 and 0.5, and every new item starts unchecked.
		assertEquals(Arrays.asList("1|Minced meat|gram|200|0", "5|Olive oil|tablespoon|0.5|0"),
				rows("Select Ingredient_Id, Ingredient_Name_en, Measure_Name_en, Ingredient_Amount,"
						+ " Ingredient_Checked From Shopping_List_Items Order By Ingredient_Id"));
		assertEquals(str(R.string.shopping_list_created), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theBoxOfARecycledRowChecksTheIngredientItShows() {
		ListView list = ingredientsOfSpaghettiBolognese();
		// Row 0's view is passed as convertView for position 2, so the row now showing Onion was
		// first built for another ingredient.
		View row = list.getAdapter().getView(2, list.getAdapter().getView(0, null, list), list);
		assertEquals("Onion", texts(row).get(1));
		row.findViewById(R.id.Ingredient_Check).performClick();
		main.findViewById(R.id.add_to_shopping_list_btn).performClick();
		// Only Onion is stored, so the box acted on the ingredient the row now shows, not the one
		// the view was first made for.
		assertEquals(Arrays.asList("Onion"), rows("Select Ingredient_Name_en From Shopping_List_Items"));
	}

	/** English home, long pasta, Spaghetti bolognese, and its ingredients page. */
	private ListView ingredientsOfSpaghettiBolognese() {
		start("en");
		main.findViewById(R.id.Long_lines_btn).performClick();
		idle();
		GridView grid = (GridView) main.findViewById(R.id.recipes_gridview);
		grid.getAdapter().getView(0, null, grid).performClick(); // Spaghetti bolognese
		idle();
		((ViewPager) shown().getView().findViewById(R.id.pager)).setCurrentItem(1);
		idle();
		return (ListView) main.findViewById(R.id.ingredient_list);
	}

	@Test
	public void gregorianDatesTurnIntoIranianOnes() {
		// Each case turns a Gregorian year, month and day into a zero-padded year/month/day string
		// in the Iranian calendar.
		assertEquals("1405/09/26", new CalendarTool(2026, 12, 17).getIranianDate());
		// These cases fall on both sides of the Iranian new year, and one of them is day 30 of a
		// year's last month, so both the year rollover and the length of a leap year are checked.
		assertEquals("1403/01/01", new CalendarTool(2024, 3, 20).getIranianDate());
		assertEquals("1402/12/29", new CalendarTool(2024, 3, 19).getIranianDate());
		assertEquals("1403/12/30", new CalendarTool(2025, 3, 20).getIranianDate());
		assertEquals("1404/01/01", new CalendarTool(2025, 3, 21).getIranianDate());
		assertEquals("1403/10/11", new CalendarTool(2024, 12, 31).getIranianDate());
	}
}
