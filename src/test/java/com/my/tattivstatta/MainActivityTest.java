/*
 * Robolectric tests that drive MainActivity by clicking its nine board ImageViews and then read
 * back the drawables and the message TextView. Each test starts from a fresh activity built by
 * startBoard, so no marks, turn count or message carry over between tests. The helpers map board
 * indexes 0 to 8 onto view ids, tap cells and read the shown drawable or message. The last tests
 * call the activity's public helper methods directly under a fixed screen configuration.
 */
package com.my.tattivstatta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Index order matters: cells 0 to 2 form the top row, 3 to 5 the middle row and 6 to 8 the
	 * bottom row, as tap and the line tests assume.
	 */
	private static final int[] CELLS = {R.id.imageview2, R.id.imageview3, R.id.imageview4,
			R.id.imageview5, R.id.imageview6, R.id.imageview7, R.id.imageview8, R.id.imageview9,
			R.id.imageview10};

	private MainActivity activity;

	@Before
	public void startBoard() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Returns the resource id that the cell's drawable was created from, via the Robolectric
	 * shadow, so tests compare marks by resource id.
	 */
	private int shown(int cell) {
		ImageView view = activity.findViewById(CELLS[cell]);
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/** Taps the given cells in order, numbered 0 to 8 row by row. */
	private void tap(int... cells) {
		for (int cell : cells) {
			activity.findViewById(CELLS[cell]).performClick();
		}
	}

	private String message() {
		return ((TextView) activity.findViewById(R.id.textview1)).getText().toString();
	}

	private void assertBoardEmpty() {
		for (int cell = 0; cell < CELLS.length; cell++) {
			assertEquals(R.drawable.white, shown(cell));
		}
		assertEquals("", message());
	}

	@Test
	public void boardOpensEmptyUnderTheAppCompatThemeWithBothBanners() {
		assertNotNull(activity.getSupportActionBar());
		assertTrue(activity.findViewById(R.id.adview1) instanceof AdView);
		assertTrue(activity.findViewById(R.id.adview2) instanceof AdView);
		// The first banner's background must be a ColorDrawable with exactly this opaque ARGB
		// value.
		assertEquals(0xFFD7CCC8,
				((ColorDrawable) activity.findViewById(R.id.adview1).getBackground()).getColor());
		assertBoardEmpty();
	}

	@Test
	public void tapsPlaceAlternateMarks() {
		tap(0, 4);
		assertEquals(R.drawable.tatta_1, shown(0));
		assertEquals(R.drawable.tatti, shown(4));
		assertEquals(R.drawable.white, shown(8));
	}

	@Test
	public void tapOnATakenCellChangesNothingAndUsesNoTurn() {
		// The second taps on 4 and 0 hit taken cells, so the board holds two marks and the next
		// tap is the third move.
		tap(0, 4, 4, 0);
		assertEquals(R.drawable.tatta_1, shown(0));
		assertEquals(R.drawable.tatti, shown(4));
		tap(8);
		// Because of that, cell 8 gets the first player's mark, not the second's.
		assertEquals(R.drawable.tatta_1, shown(8));
	}

	@Test
	public void oddTurnPlayerCompletingALineWinsAsTatta() {
		// The first player holds 0 and 1 and the second holds 3 and 4; tapping 2 completes the top
		// row.
		tap(0, 3, 1, 4);
		assertEquals("", message());
		tap(2);
		assertEquals("Tatta wins", message());
	}

	@Test
	public void evenTurnPlayerCompletingALineWinsAsTatti() {
		// The second player completes the middle row 3, 4, 5 on the sixth tap, while the first
		// player holds only 0, 1 and 8.
		tap(0, 3, 1, 4, 8, 5);
		assertEquals("Tatti wins", message());
	}

	@Test
	public void fullBoardWithNoLineLeavesTheMessageEmpty() {
		// The first player ends with 0, 2, 3, 7 and 8 and the second with 1, 4, 5 and 6, so
		// neither holds a full line.
		tap(0, 1, 2, 4, 3, 5, 7, 6, 8);
		assertEquals(R.drawable.tatta_1, shown(8));
		assertEquals("", message());
	}

	@Test
	public void resetClearsTheBoardAndTattaMovesFirstAfterAnOddOrEvenTurn() {
		tap(0, 3, 1, 4, 2);
		activity.findViewById(R.id.button10).performClick();
		assertBoardEmpty();
		// Reset after five moves, which is an odd count; the next tap still gets the first
		// player's mark.
		tap(4);
		assertEquals(R.drawable.tatta_1, shown(4));
		tap(0);
		// Reset after two moves, which is an even count, and check again.
		activity.findViewById(R.id.button10).performClick();
		tap(8);
		assertEquals(R.drawable.tatta_1, shown(8));
	}

	@Test
	public void showMessageShowsItsTextAsAToast() {
		activity.showMessage("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	@Config(qualifiers = "w320dp-h470dp-xhdpi")
	public void sizesFollowTheDisplayAndPositionsTheWindow() {
		// At xhdpi the density is 2, so 10 dp gives 20 px, 320 dp gives 640 px and 470 dp gives
		// 940 px.
		assertEquals(20f, activity.getDip(10), 0f);
		assertEquals(640, activity.getDisplayWidthPixels());
		assertEquals(940, activity.getDisplayHeightPixels());
		assertTrue(activity.getLocationX(activity.findViewById(CELLS[1]))
				> activity.getLocationX(activity.findViewById(CELLS[0])));
		assertTrue(activity.getLocationY(activity.findViewById(CELLS[3]))
				> activity.getLocationY(activity.findViewById(CELLS[0])));
		// Cells 0 and 3 share a column, so their X positions match.
		assertEquals(activity.getLocationX(activity.findViewById(CELLS[0])),
				activity.getLocationX(activity.findViewById(CELLS[3])));
	}

	@Test
	public void getRandomStaysWithinBothBoundsAndRefusesMaxBelowMin() {
		assertEquals(3, activity.getRandom(3, 3));
		for (int draw = 0; draw < 200; draw++) {
			int value = activity.getRandom(1, 2);
			assertTrue(value == 1 || value == 2);
		}
		assertThrows(IllegalArgumentException.class, () -> activity.getRandom(5, 4));
	}

	@Test
	public void checkedItemPositionsComeBackAscendingAsDoubles() {
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice,
				new String[] {"a", "b", "c", "d"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(3, true);
		list.setItemChecked(1, true);
		list.setItemChecked(0, true);
		list.setItemChecked(1, false);
		// Items are checked in the order 3, 1, 0 and then 1 is unchecked, yet the result is 0.0,
		// 3.0 in ascending order.
		assertEquals(Arrays.asList(0.0, 3.0), activity.getCheckedItemPositionsToArray(list));
	}
}
