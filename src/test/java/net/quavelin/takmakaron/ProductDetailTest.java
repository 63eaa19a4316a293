/*
 * Opens a product from the long-pasta list under categories and checks its pager pages.
 * openProduct is the shared path: an English start, the category menu, the first cover-flow item,
 * then one row of Long_Line_List1. A product with recipes gets two pages and a recipe opened from
 * it gets three. A product without recipes gets only the nutrition page. follow puts a recording
 * listener on the CirclePageIndicator, so a later setCurrentItem is seen only if the indicator
 * passes it on. assertTabTextSizedOnce compares the tab text size with the dimension resource.
 */
package net.quavelin.takmakaron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.quavelin.takmakaron.utility.CirclePageIndicator;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J9: a product's pages, nutrition and recipes, with the indicator following the pager. */
public class ProductDetailTest extends AppTest {

	@Test
	@Config(qualifiers = "xhdpi")
	public void productWithRecipesHasNutritionAndRecipesPages() {
		openProduct(0);
		ViewPager pager = (ViewPager) shown().getView().findViewById(R.id.pager);
		// The two pages are nutrition and recipes.
		assertEquals(2, pager.getAdapter().getCount());
		assertTabTextSizedOnce();
		assertEquals("Spaghetti 1.2", ((TextView) main.findViewById(R.id.product_name)).getText().toString());
		AdapterView<?> facts = (AdapterView<?>) main.findViewById(R.id.nutrition_list);
		assertEquals(4, facts.getAdapter().getCount());
		// Each nutrition row reads as a name, an amount and a unit.
		assertEquals(Arrays.asList("Energy", "350", "kcal"), texts(facts.getChildAt(0)));

		// The listener is attached before the page change, so the list holds only selections
		// caused by the next setCurrentItem, and expecting exactly [1] also rules out a repeated
		// notice.
		List<Integer> pages = follow(shown().getView());
		pager.setCurrentItem(1);
		idle();
		assertEquals(Arrays.asList(1), pages);
		GridView recipes = (GridView) main.findViewById(R.id.recipes_gridview);
		assertEquals(Arrays.asList("Spaghetti bolognese", "Spaghetti with garlic and oil"), texts(recipes));

		// A tap on the second recipe cell opens that recipe's RecipeDetailFragment, which replaces
		// the product screen.
		recipes.getChildAt(1).performClick();
		idle();
		assertTrue(shown() instanceof RecipeDetailFragment);
		pager = (ViewPager) shown().getView().findViewById(R.id.pager);
		// A recipe's pager has three pages, so page 2 is its last.
		assertEquals(3, pager.getAdapter().getCount());
		assertTabTextSizedOnce();
		pages = follow(shown().getView());
		pager.setCurrentItem(2);
		idle();
		assertEquals(Arrays.asList(2), pages);
	}

	@Test
	public void productWithoutRecipesHasTheNutritionPageAlone() {
		openProduct(1);
		ViewPager pager = (ViewPager) shown().getView().findViewById(R.id.pager);
		// The recipes page is left out when the product has no recipes.
		assertEquals(1, pager.getAdapter().getCount());
		assertEquals("Spaghetti 1.5", ((TextView) main.findViewById(R.id.product_name)).getText().toString());
	}

	@Test
	public void recreationRebuildsTheProductsOwnPages() {
		openProduct(0);
		// Recreation must restore the same product rather than a default one.
		main = controller.recreate().get();
		idle();
		assertEquals("Spaghetti 1.2", ((TextView) main.findViewById(R.id.product_name)).getText().toString());
	}

	/** The tab titles of the shown pager are in pixels, scaled by the density once. */
	private void assertTabTextSizedOnce() {
		PagerTabStrip strip = (PagerTabStrip) shown().getView().findViewById(R.id.pager_tab_strip);
		assertEquals(main.getResources().getDimension(R.dimen.PagerTabStripTextSize),
				((TextView) strip.getChildAt(0)).getTextSize(), 0.5);
	}

	/** Categories, long pasta, then the product at position in its first list. */
	private void openProduct(int position) {
		start("en");
		menu(R.id.action_category);
		CoverFlow flow = (CoverFlow) main.findViewById(R.id.CategoryCoverFlow);
		// The cover flow is clicked at position 0 with its selected view, which opens the first
		// category's screen.
		flow.performItemClick(flow.getSelectedView(), 0, 0);
		idle();
		AdapterView<?> list = (AdapterView<?>) main.findViewById(R.id.Long_Line_List1);
		// The position is also used as the row id here.
		list.performItemClick(list.getChildAt(position), position, position);
		idle();
		assertTrue(shown() instanceof ProductDetailFragment);
	}

	/** The pages the indicator under view is told of from now on. */
	private static List<Integer> follow(View view) {
		// The list is final so the anonymous listener can add to it, and callers read it only
		// after idle().
		final List<Integer> pages = new ArrayList<Integer>();
		((CirclePageIndicator) view.findViewById(R.id.indicator)).setOnPageChangeListener(
				new ViewPager.SimpleOnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						pages.add(position);
					}
				});
		return pages;
	}
}
