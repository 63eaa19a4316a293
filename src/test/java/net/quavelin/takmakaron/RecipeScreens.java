package net.quavelin.takmakaron;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Ways through the recipe screens shared by the recipe, favourite and navigation tests.
 */
public abstract class RecipeScreens extends AppTest {

	/** The texts of every cell of a grid or list under root, as its adapter builds them. */
	static List<String> cells(View root, int id) {
		AbsListView g = (AbsListView) root.findViewById(id);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < g.getAdapter().getCount(); i++)
			out.addAll(texts(g.getAdapter().getView(i, null, g)));
		return out;
	}

	/** A tap on cell i of the grid under the shown fragment. */
	void tap(int id, int i) {
		AbsListView g = (AbsListView) shown().getView().findViewById(id);
		g.getAdapter().getView(i, null, g).performClick();
		idle();
	}

	/** A home button, then the names in the grid of the RecipesFragment it opens. */
	List<String> category(int button) {
		main.findViewById(button).performClick();
		idle();
		assertTrue(shown() instanceof RecipesFragment);
		return cells(shown().getView(), R.id.recipes_gridview);
	}

	/** The shown RecipeDetailFragment's page of the given class; the description is page 2. */
	<T extends Fragment> T page(Class<T> type) {
		assertTrue(shown() instanceof RecipeDetailFragment);
		if (type == RecipeDescriptionFragment.class) {
			((ViewPager) shown().getView().findViewById(R.id.pager)).setCurrentItem(2);
			idle();
		}
		for (Fragment f : shown().getChildFragmentManager().getFragments())
			if (type.isInstance(f))
				return type.cast(f);
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** English home, a button, and its first recipe tapped. */
	void firstRecipe(int button) {
		start("en");
		category(button);
		tap(R.id.recipes_gridview, 0);
	}
}
