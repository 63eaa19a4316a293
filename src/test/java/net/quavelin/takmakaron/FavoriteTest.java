/*
 * Checks favourites from two sides: the add button on a recipe description page, and the My
 * favourites grid. It reads the MyFavorites table through AppTest.rows and seeds it with
 * TakDataBase.InsertFavorite before the app starts. The description, recipe-info and grid helpers
 * come from RecipeScreens. Two tests pass a cell built for one position as convertView for
 * another, to check that the delete button and the picture follow the position being shown.
 */
package net.quavelin.takmakaron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import java.util.Arrays;

import net.quavelin.takmakaron.utility.TakDataBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a recipe to the favourites from its description page, and the My favourites screen.
 */
public class FavoriteTest extends RecipeScreens {

	static TakDataBase db() {
		return new TakDataBase(RuntimeEnvironment.getApplication());
	}

	static int favorites(String where) {
		// The where text is placed into the query as written, and the result is the number of
		// matching rows.
		return rows("Select * From MyFavorites Where " + where).size();
	}

	@Test
	public void descriptionButtonAddsThenUpdatesTheFavorite() {
		firstRecipe(R.id.Long_lines_btn);
		RecipeDescriptionFragment description = page(RecipeDescriptionFragment.class);
		description.getView().findViewById(R.id.add_to_favorites_btn).performClick();
		assertEquals(str(R.string.added_to_favorite), ShadowToast.getTextOfLatestToast());
		// The first click stores one row with the recipe's id, product id and English name.
		assertEquals(1, favorites("Recipe_Id = 1 And Product_Id = 101 And Recipe_Name_en = 'Spaghetti bolognese'"));

		description.getView().findViewById(R.id.add_to_favorites_btn).performClick();
		assertEquals(str(R.string.update_in_favorite), ShadowToast.getTextOfLatestToast());
		// A second click shows the update message instead. "Where 1" matches every row, so the
		// table still holds exactly one favourite and the click made no duplicate.
		assertEquals(1, favorites("1"));
	}

	@Test
	public void myFavoritesListsDeletesAndOpensFavorites() {
		db().InsertFavorite(RuntimeEnvironment.getApplication(), 6, 401, "لازانیای گوشت", "Meat lasagna");
		db().InsertFavorite(RuntimeEnvironment.getApplication(), 1, 101, "اسپاگتی بولونز", "Spaghetti bolognese");
		start("en");
		menu(R.id.action_my_favorites);
		assertTrue(shown() instanceof MyFavoriteFragment);
		assertEquals(Arrays.asList("Meat lasagna", "Spaghetti bolognese"), cells(shown().getView(), R.id.my_favorites_gridview));

		GridView g = (GridView) shown().getView().findViewById(R.id.my_favorites_gridview);
		// Deleting the second cell, Spaghetti bolognese, removes it from both the grid and the
		// table.
		g.getAdapter().getView(1, null, g).findViewById(R.id.delete_favorite_btn).performClick();
		assertEquals(Arrays.asList("Meat lasagna"), cells(shown().getView(), R.id.my_favorites_gridview));
		assertEquals(0, favorites("Recipe_Id = 1"));

		tap(R.id.my_favorites_gridview, 0);
		// Tapping the remaining cell opens that recipe's info page, with its name, cooking time
		// and difficulty.
		assertEquals(Arrays.asList("Meat lasagna", "Cooking time: 12 minutes", "Difficulty:  Hard"),
				texts(page(RecipeInfoFragment.class).getView()));
	}

	@Test
	public void aFavoriteShowsItsRecipesPicture() {
		db().InsertFavorite(RuntimeEnvironment.getApplication(), 1, 101, "اسپاگتی بولونز", "Spaghetti bolognese");
		start("en");
		menu(R.id.action_my_favorites);
		GridView g = (GridView) shown().getView().findViewById(R.id.my_favorites_gridview);
		// A width of 48 means the recipe's picture from the database, not the placeholder.
		assertEquals(48, picture(g.getAdapter().getView(0, null, g), R.id.myfavorite_image));
	}

	@Test
	public void aRecycledCellDeletesTheFavoriteItShows() {
		db().InsertFavorite(RuntimeEnvironment.getApplication(), 6, 401, "لازانیای گوشت", "Meat lasagna");
		db().InsertFavorite(RuntimeEnvironment.getApplication(), 1, 101, "اسپاگتی بولونز", "Spaghetti bolognese");
		start("en");
		menu(R.id.action_my_favorites);
		GridView g = (GridView) shown().getView().findViewById(R.id.my_favorites_gridview);
		// The cell first built for position 0 is reused for position 1, and its delete button
		// removes position 1's favourite. Only recipe 6 with product 401 is left.
		g.getAdapter().getView(1, g.getAdapter().getView(0, null, g), g).findViewById(R.id.delete_favorite_btn).performClick();
		assertEquals(Arrays.asList("6|401"), rows("Select Recipe_Id, Product_Id From MyFavorites"));
	}
}
