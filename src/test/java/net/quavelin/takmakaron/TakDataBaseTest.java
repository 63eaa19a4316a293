/*
 * Tests TakDataBase queries against the bundled data plus rows added to trip them up. The first
 * test adds broken and hidden links and an ingredient with no measure, then checks which rows each
 * query keeps. The second test shows that favourites are unique per recipe and product pair, so a
 * second insert for a pair updates it instead of adding a new one. The third test shows that
 * deleting one shopping list removes that list and its items but leaves another list intact. ids
 * drains one integer column of a cursor into a list.
 */
package net.quavelin.takmakaron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.quavelin.takmakaron.utility.TakDataBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules under the recipe screens: which rows the queries keep, favourites keyed by their
 * pair, and a shopping list deleted with its items.
 */
public class TakDataBaseTest extends AppTest {

	/**
	 * The database is built on the application context, and it is fresh for each test because
	 * JUnit makes a new instance for each test method.
	 */
	TakDataBase db = new TakDataBase(RuntimeEnvironment.getApplication());

	static List<Integer> ids(Cursor c, String column) {
		List<Integer> out = new ArrayList<Integer>();
		// moveToFirst returns false on an empty cursor, so a query with no rows gives an empty
		// list rather than an error.
		for (boolean more = c.moveToFirst(); more; more = c.moveToNext())
			out.add(c.getInt(c.getColumnIndex(column)));
		// ids closes the cursor, so a caller must not use it afterwards.
		c.close();
		return out;
	}

	void sql(String statement) {
		db.getWritableDatabase().execSQL(statement);
	}

	@Test
	public void queriesKeepShownRecipesWithTheirRowsOnly() {
		// Links to a missing recipe or product, a hidden one and an ingredient with no measure.
		sql("Insert Into Recipe_Product Values (99, 501, 'x', 'x', 1), (7, 999, 'x', 'x', 1), (2, 601, 'x', 'x', Null)");
		sql("Insert Into Recipes_Ingredient Values (4, 6, Null, 1)");

		assertEquals(Arrays.asList(1, 2, 3), ids(db.getCategoryRecipes(1), "Recipe_Id"));
		assertEquals(Arrays.asList(4), ids(db.getCategoryRecipes(3), "Recipe_Id"));
		assertEquals(Arrays.asList(7), ids(db.getCategoryRecipes(5), "Recipe_Id"));
		// The categories are passed as one preformatted string of quoted, comma-separated ids, not
		// as a list.
		assertEquals(Arrays.asList(7, 8, 9), ids(db.getOtherCategoryRecipes("\"1\" , \"3\" , \"4\""), "Recipe_Id"));
		assertEquals(Arrays.asList(5), ids(db.getProductRecipes(302), "Recipe_Id"));
		// The link from recipe 7 to product 999 finds nothing because that product is missing.
		assertEquals(Arrays.asList(), ids(db.getRecipe(7, 999), "Recipe_Id"));
		assertEquals(Arrays.asList(), ids(db.getRecipe(1, 103), "Recipe_Id"));
		// Ingredient 6 is still listed for recipe 4 even though its measure is null, so this query
		// keeps rows that have no measure.
		assertEquals(Arrays.asList(3, 4, 5, 6), ids(db.getRecipeIngredient(4), "Ingredient_Id"));
		assertTrue(db.ProductHasRecipe(101));
		assertFalse(db.ProductHasRecipe(102));
		// A product that does not exist answers false, the same as a product with no recipes.
		assertFalse(db.ProductHasRecipe(999));
	}

	@Test
	public void favoritesAreKeyedByRecipeAndProduct() {
		db.InsertFavorite(RuntimeEnvironment.getApplication(), 1, 101, "a", "A");
		// The second insert for the pair (1, 101) reports an update, so the pair is the key, not
		// the names.
		db.InsertFavorite(RuntimeEnvironment.getApplication(), 1, 101, "b", "B");
		assertEquals(str(R.string.update_in_favorite), ShadowToast.getTextOfLatestToast());
		db.InsertFavorite(RuntimeEnvironment.getApplication(), 1, 103, "c", "C");
		assertEquals(str(R.string.added_to_favorite), ShadowToast.getTextOfLatestToast());
		Cursor c = db.getAllFavorites();
		// Two favourites remain after three inserts, and the pair (1, 101) holds the later name B.
		assertEquals(2, c.getCount());
		assertEquals("B", c.getString(c.getColumnIndex("Recipe_Name_en")));

		// Deleting by (1, 101) leaves the favourite for product 103 of the same recipe.
		db.DeleteFavorite(RuntimeEnvironment.getApplication(), 1, 101);
		assertEquals(Arrays.asList(103), ids(db.getAllFavorites(), "Product_Id"));
		assertFalse(db.IsFavoriteExists(1, 101));
	}

	@Test
	public void deletingAShoppingListDeletesItsItemsOnly() {
		int gone = (int) db.CreateShoppingList(1, 101, "1403/01/01");
		int kept = (int) db.CreateShoppingList(3, 103, "1403/01/02");
		db.InsertShoppingListItem(gone, 1, "n", "N", "m", "M", 2f);
		db.InsertShoppingListItem(gone, 2, "n", "N", "m", "M", 1f);
		db.InsertShoppingListItem(kept, 6, "n", "N", "m", "M", 0.5f);

		db.DeleteShoppingList(gone);
		// The deleted list's id finds no items, while the one item of the kept list survives.
		assertEquals(Arrays.asList(), ids(db.getShoppingListItems(gone), "Ingredient_Id"));
		assertEquals(Arrays.asList(6), ids(db.getShoppingListItems(kept), "Ingredient_Id"));
		assertEquals(Arrays.asList(kept), ids(db.getAllShoppingList(), "List_Id"));
		// The raw query checks the table itself, not only the result of getAllShoppingList.
		assertEquals(Arrays.asList(kept), ids(db.getReadableDatabase().rawQuery("Select List_Id From Shopping_List", null), "List_Id"));
	}
}
