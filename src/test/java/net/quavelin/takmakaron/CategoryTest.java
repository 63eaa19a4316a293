/*
 * Drives the category cover flow and the screens it opens through TakMainActivity's menu, then
 * checks the names and pictures from the database. open clicks a cover-flow position the way
 * Gallery reports a tap. tap sends a down and up pair to a list so its own gesture handling picks
 * the item. Two tests build ProductsAdapter and LongLineAdapter directly to check a single grid
 * and recycled cells.
 */
package net.quavelin.takmakaron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import net.quavelin.takmakaron.adapter.LongLineAdapter;
import net.quavelin.takmakaron.adapter.ProductsAdapter;
import net.quavelin.takmakaron.utility.TakDataBase;

import org.junit.Test;

/** J8: the categories in the cover flow and the product screens they open. */
public class CategoryTest extends AppTest {

	@Test
	public void longPastaShowsItsSubCategoriesAndATappedProductOpensItsDetail() {
		start("en");
		menu(R.id.action_category);
		CoverFlow flow = (CoverFlow) main.findViewById(R.id.CategoryCoverFlow);
		// The flow holds six categories, and the first one is selected at start, so its name is
		// shown.
		assertEquals(6, flow.getAdapter().getCount());
		// The expected name begins with a space.
		assertEquals(" Long pasta", ((TextView) main.findViewById(R.id.Category_Name_View)).getText().toString());

		open(flow, 0);
		assertTrue(shown() instanceof LongLineFragment);
		// Each of the three horizontal lists of the long-pasta screen holds its own products.
		assertEquals(Arrays.asList("Spaghetti 1.2", "Spaghetti 1.5"), names(R.id.Long_Line_List1));
		assertEquals(Arrays.asList("Fettuccine"), names(R.id.Long_Line_List2));
		assertEquals(Arrays.asList("Vermicelli"), names(R.id.Long_Line_List3));

		// The second child of the first list is Spaghetti 1.5. Tapping it replaces the screen with
		// that product's detail.
		tap(((AdapterView<?>) main.findViewById(R.id.Long_Line_List1)).getChildAt(1));
		idle();
		assertTrue(shown() instanceof ProductDetailFragment);
		assertEquals("Spaghetti 1.5", ((TextView) main.findViewById(R.id.product_name)).getText().toString());
	}

	@Test
	public void picoAndOtherCategoriesOpenTheirOwnScreens() {
		start("en");
		menu(R.id.action_category);
		CoverFlow flow = (CoverFlow) main.findViewById(R.id.CategoryCoverFlow);
		// Selecting position 5 updates the name label before the click.
		flow.setSelection(5);
		idle();
		assertEquals(" Pico pasta", ((TextView) main.findViewById(R.id.Category_Name_View)).getText().toString());
		open(flow, 5);
		assertTrue(shown() instanceof PicoFragment);
		assertEquals(Arrays.asList("Pico shells"), names(R.id.pico_List1));
		assertEquals(Arrays.asList("Pico elbows"), names(R.id.pico_List2));
		assertEquals(Arrays.asList("Pico spirals"), names(R.id.pico_List3));

		menu(R.id.action_category);
		// The category screen is opened again from the menu, so the cover flow is looked up again
		// instead of reusing the old one.
		open((CoverFlow) main.findViewById(R.id.CategoryCoverFlow), 1);
		assertTrue(shown() instanceof ProductsFragment);
		assertEquals(Arrays.asList("Penne", "Fusilli"), texts(main.findViewById(R.id.products_gridview)));
	}

	@Test
	public void aSubCategorysGridHoldsOnlyItsOwnProducts() {
		start("en");
		// The extra argument limits the grid to one sub-list: one product, Fettuccine, the same as
		// the second long-pasta list.
		ProductsAdapter fettuccine = new ProductsAdapter(main, null, 1, 2);
		assertEquals(1, fettuccine.getCount());
		assertEquals(Arrays.asList("Fettuccine"), texts(fettuccine.getView(0, null, null)));
	}

	@Test
	public void aRecycledCellOfAProductWithoutPictureShowsThePlaceholder() {
		start("en");
		// Products 102 and 302 lose their pictures, so the expected width switches from the
		// database picture's 48 to the placeholder's 64.
		new TakDataBase(main).getWritableDatabase().execSQL("Update Products Set Product_Image = Null Where Product_Id In (102, 302)");
		ProductsAdapter shortPasta = new ProductsAdapter(main, null, 3);
		// The cell built for position 0 is passed back as convertView for position 1. A picture
		// left over from position 0 would give 48 here, not 64.
		assertEquals(64, picture(shortPasta.getView(1, shortPasta.getView(0, null, null), null), R.id.product_image));
		LongLineAdapter spaghetti = new LongLineAdapter(main, null, 1);
		assertEquals(64, picture(spaghetti.getView(1, spaghetti.getView(0, null, null), null), R.id.product_image));
	}

	private void open(CoverFlow flow, int position) {
		// The id passed equals the position because the cover-flow adapter returns the position as
		// the item id.
		flow.performItemClick(flow.getSelectedView(), position, position);
		idle();
	}

	/** The product names shown in a horizontal list. */
	private List<String> names(int list) {
		return texts(main.findViewById(list));
	}

	/** A finger put down on the view's centre and lifted again. */
	private static void tap(View view) {
		// Events go to the view's parent, which works out which child is under the point. Down and
		// up share one point 50 ms apart, so there is no movement and the gesture reads as a tap.
		View list = (View) view.getParent();
		float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
		list.dispatchTouchEvent(down);
		list.dispatchTouchEvent(up);
	}
}
