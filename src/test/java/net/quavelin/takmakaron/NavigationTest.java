/*
 * Checks which screen is left in view after the recipe menu item, Back and activity recreation.
 * The first test goes from a category grid through the recipe menu and Back to home, then
 * recreates the activity and expects the last grid to come back rather than the home buttons. The
 * second test walks categories, a product, its first recipe and then Back, and expects a new
 * ProductDetailFragment that still has the product's data. Both tests use the RecipeScreens
 * helpers and call idle() so fragment transactions finish before each assert.
 */
package net.quavelin.takmakaron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * The recipe menu item, Back and recreation bring back or keep the right screen.
 */
public class NavigationTest extends RecipeScreens {

	@Test
	public void recipeMenuBackAndRecreationKeepTheRightScreen() {
		start("en");
		category(R.id.Long_lines_btn);
		menu(R.id.action_recipe);
		// The recipe item adds no back-stack entry, so the category screen it replaced is not
		// kept.
		assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
		assertEquals(Arrays.asList("Penne arrabbiata"), category(R.id.Short_lines_btn));

		main.onBackPressed();
		idle();
		assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
		// After Back the home buttons are showing and no fragment container is in the layout, yet
		// the next category tap must still work from there.
		assertNull(main.findViewById(R.id.container));
		assertEquals(Arrays.asList("Meat lasagna"), category(R.id.Lazania_btn));

		main = controller.recreate().get();
		idle();
		assertNull(main.findViewById(R.id.Long_lines_btn));
		assertNotNull(main.findViewById(R.id.container));
		assertEquals(Arrays.asList("Meat lasagna"), cells(shown().getView(), R.id.recipes_gridview));

		menu(R.id.action_recipe);
		menu(R.id.action_trophy);
		main = controller.recreate().get();
		idle();
		assertNotNull(main.findViewById(R.id.trophy_gridview));
	}

	@Test
	public void backOntoAProductRebuildsItWithItsData() {
		start("en");
		menu(R.id.action_category);
		((AdapterView<?>) shown().getView().findViewById(R.id.CategoryCoverFlow)).performItemClick(null, 1, 1);
		idle();
		tap(R.id.products_gridview, 0);
		Fragment product = shown();
		// The product's recipes page, then its first recipe.
		for (Fragment f : new ArrayList<Fragment>(product.getChildFragmentManager().getFragments()))
			if (f instanceof RecipesFragment) {
				GridView g = (GridView) f.getView().findViewById(R.id.recipes_gridview);
				g.getAdapter().getView(0, null, g).performClick();
			}
		idle();
		assertTrue(shown() instanceof RecipeDetailFragment);

		main.onBackPressed();
		idle();
		assertTrue(shown() instanceof ProductDetailFragment);
		// assertNotSame proves that Back built a new fragment instead of reusing the old one, so
		// the text check below tests rebuilt data.
		assertNotSame(product, shown());
		assertTrue(texts(shown().getView()).contains("Penne"));
	}
}
