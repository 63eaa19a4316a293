/*
 * Goes from each home category button to its recipe grid, and from a grid cell into the recipe's
 * pages. Each button is tried after a fresh start, and the Persian start shows the same long-pasta
 * recipes by their Persian names. The detail test reads the info, ingredient and description pages
 * through RecipeScreens.page. The last test reuses a cell view to check the image shown when the
 * database row has no picture.
 */
package net.quavelin.takmakaron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.quavelin.takmakaron.adapter.RecipeAdapter;
import net.quavelin.takmakaron.utility.TakDataBase;

import org.junit.Test;

/**
 * Home buttons to a recipe grid, and a grid cell to the recipe's pages.
 */
public class RecipeFlowTest extends RecipeScreens {

	@Test
	public void homeButtonsListTheirCategoriesRecipes() {
		start("en");
		assertEquals(Arrays.asList("Spaghetti bolognese", "Spaghetti with garlic and oil", "Fettuccine Alfredo"),
				category(R.id.Long_lines_btn));
		// start is called again before each button because the tap before it replaced the home
		// screen.
		start("en");
		assertEquals(Arrays.asList("Penne arrabbiata"), category(R.id.Short_lines_btn));
		start("en");
		assertEquals(Arrays.asList("Meat lasagna"), category(R.id.Lazania_btn));
		start("en");
		assertEquals(Arrays.asList("Stir-fried noodles", "Pasta soup", "Pico with vegetables"),
				category(R.id.Other_recipe_btn));
		start("fa");
		assertEquals(Arrays.asList("اسپاگتی بولونز", "اسپاگتی با سیر و روغن", "فتوچینی آلفردو"),
				category(R.id.Long_lines_btn));
	}

	@Test
	public void tappedRecipeShowsInfoIngredientsAndDescription() {
		firstRecipe(R.id.Long_lines_btn);
		assertEquals(Arrays.asList("Spaghetti bolognese", "Cooking time: 8 to 10 minutes", "Difficulty:  Medium"),
				texts(page(RecipeInfoFragment.class).getView()));
		List<String> ingredients = cells(page(RecipeIngredientFragment.class).getView(), R.id.ingredient_list);
		// The list text is the failure message, so a missing item prints every cell text, and this
		// check does not fix the order of the rows.
		assertTrue(ingredients.toString(), ingredients.containsAll(Arrays.asList("Spaghetti 1.2", "Minced meat", "200", "gram")));
		// The last three texts form the final row: the name, the amount as a word, and the unit.
		assertEquals(Arrays.asList("Olive oil", "half", "tablespoon"), ingredients.subList(ingredients.size() - 3, ingredients.size()));
		assertEquals("1- Cook the spaghetti in salted boiling water.\n"
				+ "Cook minced meat with onion and tomato paste and pour over the spaghetti.",
				texts(page(RecipeDescriptionFragment.class).getView()).get(0));

		firstRecipe(R.id.Lazania_btn);
		assertEquals("Cooking time: 12 minutes", texts(page(RecipeInfoFragment.class).getView()).get(1));
	}

	@Test
	public void aRecycledCellOfARecipeWithoutPictureShowsThePlaceholder() {
		start("en");
		// Clearing the image of recipe 2 makes the second cell the one with no picture.
		new TakDataBase(main).getWritableDatabase().execSQL("Update Recipes Set Recipe_Image = Null Where Recipe_Id = 2");
		RecipeAdapter spaghetti = new RecipeAdapter(main, null, 1);
		// The first cell's view is passed as convertView, so the second cell reuses a view that
		// already held a picture and must replace it with the placeholder instead of keeping it.
		assertEquals(64, picture(spaghetti.getView(1, spaghetti.getView(0, null, null), null), R.id.recipe_image));
	}
}
