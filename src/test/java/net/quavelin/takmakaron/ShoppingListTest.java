/*
 * Stores one shopping list with two items through TakDataBase, then opens the shopping-list menu
 * item and checks the expandable list. Each group shows the recipe name and the date, and
 * expanding a group adds one child row for each item. Ticking either an item's box or its row sets
 * Ingredient_Checked in the database. The group's delete button removes the list and all its
 * items, leaving the view empty.
 */
package net.quavelin.takmakaron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ExpandableListView;

import java.util.Arrays;

import net.quavelin.takmakaron.utility.TakDataBase;

import org.junit.Test;

/** J7: the stored shopping lists, their items' checks and their deletion. */
public class ShoppingListTest extends AppTest {

	@Test
	public void storedListsShowTheirItemsKeepChecksAndCanBeDeleted() {
		start("en");
		TakDataBase db = new TakDataBase(main);
		// CreateShoppingList returns the new list id as a long, and the items below are attached
		// to that id.
		int id = (int) db.CreateShoppingList(1, 101, "1403/01/01");
		db.InsertShoppingListItem(id, 1, "گوشت چرخ‌کرده", "Minced meat", "گرم", "gram", 200);
		db.InsertShoppingListItem(id, 5, "روغن زیتون", "Olive oil", "قاشق غذاخوری", "tablespoon", 0.5f);
		menu(R.id.action_shopping_list);
		ExpandableListView list = (ExpandableListView) main.findViewById(R.id.Shopping_List);
		assertEquals(1, list.getExpandableListAdapter().getGroupCount());
		assertEquals(Arrays.asList("Spaghetti bolognese", "1403/01/01"), texts(list.getChildAt(0)));
		list.expandGroup(0);
		idle();
		// The count is one group row plus the two item rows once the group is expanded.
		assertEquals(3, list.getChildCount());
		assertEquals(Arrays.asList("", "Minced meat", "200", "gram"), texts(list.getChildAt(1)));

		list.getChildAt(1).findViewById(R.id.Shopping_Ingredient_Check).performClick();
		idle();
		// Only the Minced meat item is checked, and Olive oil stays at 0.
		assertEquals(Arrays.asList("1|1", "5|0"), rows("Select Ingredient_Id, Ingredient_Checked"
				+ " From Shopping_List_Items Order By Ingredient_Id"));
		assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.Shopping_Ingredient_Check)).isChecked());
		// A click on the row rather than its box must check the item too.
		list.getChildAt(2).performClick(); // the row of Olive oil, not its box
		idle();
		assertEquals(Arrays.asList("1|1", "5|1"), rows("Select Ingredient_Id, Ingredient_Checked"
				+ " From Shopping_List_Items Order By Ingredient_Id"));

		list.getChildAt(0).findViewById(R.id.delete_shopping_btn).performClick();
		idle();
		assertEquals(0, rows("Select * From Shopping_List").size());
		assertEquals(0, rows("Select * From Shopping_List_Items").size());
		// The view drops every row, so it is refreshed after the delete and does not keep showing
		// the removed list.
		assertEquals(0, list.getChildCount());
	}
}
