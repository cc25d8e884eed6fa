/*
 * Robolectric tests drive the activities against the image table that MediaProvider builds from
 * stubs/pictures, so the expected folders, counts and paths depend on the files there. setUp
 * registers that provider and empties the shared MapSingleton before each test, because the
 * singleton outlives activities and would otherwise carry picks from one test into the next.
 * Helpers build a grid for a folder and wait for its background load, tap a grid cell, and fetch
 * the newest dialog; the tests cover folder listing, grid order, picking and unpicking, back, the
 * frame page, rating and the interstitial.
 */
package com.mirilor.apps.choclatephotoframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirilor.apps.choclatephotoframes.bean.MapSingleton;
import com.mirilor.apps.choclatephotoframes.loveframe.Mvg_LoveFramePage;
import com.pt.valentinephotoframes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import media.MediaProvider;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Absolute, like the paths MediaProvider stores, so they compare equal to adapter entries and
	 * selection keys.
	 */
	static final String SKY = new File("stubs/pictures/Camera/sky.jpg").getAbsolutePath();
	static final String GRASS = new File("stubs/pictures/Camera/grass.jpg").getAbsolutePath();

	@Before
	public void setUp() {
		// "media" is the authority MediaStore URIs use, so the launcher's real query reaches this
		// provider.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		MapSingleton.getInstance().getHashMap().clear();
		MapSingleton.getInstance().getPoslist().clear();
	}

	static void idle() {
		// Runs the tasks queued on the main looper so far, such as posted ad loads and the grid
		// loader's result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	ActivityController<Mvg_SelectGridFrame> grid(String folderName) throws InterruptedException {
		ActivityController<Mvg_SelectGridFrame> controller = Robolectric.buildActivity(Mvg_SelectGridFrame.class,
				new Intent().putExtra("folderName", folderName)).setup();
		// The photos come from a background thread that posts to the main looper.
		while (controller.get().galleryList == null) {
			// Sleeps so the loader thread can post, then idles so that post runs; galleryList
			// stays null until then, and the loop has no time limit.
			Thread.sleep(10);
			idle();
		}
		return controller;
	}

	Intent pick(Mvg_SelectGridFrame grid, int position) {
		// Clicks the cell at that adapter position, then returns the activity it started, or null
		// when it started none.
		shadowOf(grid.gridGallery).performItemClick(position);
		return shadowOf(grid).getNextStartedActivity();
	}

	AlertDialog dialog() {
		// Null when no dialog has been built yet, which the interstitial test relies on.
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void launcherListsEachFolderOnceAndOpensTheTappedOne() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The manifest's launcher entry must be this activity.
		assertEquals(Mvg_SelectFolder.class.getName(), launch.getComponent().getClassName());
		Mvg_SelectFolder launcher = Robolectric.buildActivity(Mvg_SelectFolder.class, launch).setup().get();
		// Camera comes before Valentine because the provider inserts paths in sorted order and the
		// launcher keeps first-seen order.
		assertEquals(Arrays.asList("Camera", "Valentine"), launcher.folders);
		shadowOf(launcher.getListView()).performItemClick(1);
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Mvg_SelectGridFrame.class.getName(), next.getComponent().getClassName());
		// Row 1 is Valentine, so that exact name must reach the grid.
		assertEquals("Valentine", next.getStringExtra("folderName"));
	}

	@Test
	public void gridShowsTheFolderPhotosLastFirstAndLoadsTheBanner() throws Exception {
		Mvg_SelectGridFrame grid = grid("Camera").get();
		// Camera holds two images, sky.jpg and grass.jpg.
		assertEquals(2, grid.adapter.getCount());
		// Sorted paths put grass before sky, so sky at position 0 shows that the grid reverses the
		// query order.
		assertEquals(SKY, grid.adapter.getItem(0).getSdcardPath());
		// A child at index 1 exists only once setup has laid the grid out; a non-null drawable
		// means the file decoded.
		assertNotNull(((ImageView) grid.gridGallery.getChildAt(1).findViewById(R.id.imgQueue)).getDrawable());
		assertEquals(View.GONE, grid.imgNoMedia.getVisibility());
		// The AdView under stubs sets "Ad" in a posted task, which the idling in grid() has
		// already run.
		assertEquals("Ad", ((TextView) grid.findViewById(R.id.adView)).getText().toString());
		// A folder name with no images leaves the adapter empty, so the no-media image shows.
		assertEquals(View.VISIBLE, grid("Empty").get().imgNoMedia.getVisibility());
	}

	@Test
	public void pickRecordsOnceOpensTheFramePageAndRestartEmptiesIt() throws Exception {
		ActivityController<Mvg_SelectGridFrame> controller = grid("Camera");
		Mvg_SelectGridFrame grid = controller.get();
		Intent next = pick(grid, 1);
		assertEquals(Mvg_LoveFramePage.class.getName(), next.getComponent().getClassName());
		assertEquals(10, next.getIntExtra("name", 0));
		// A second tap on the same cell starts nothing and, as the next lines check, adds no
		// second entry.
		assertNull(pick(grid, 1));
		assertEquals(Arrays.asList(GRASS), MapSingleton.getInstance().getPoslist());
		assertTrue(MapSingleton.getInstance().getHashMap().containsKey(GRASS));
		// The bottom strip holds one thumbnail per picked photo.
		assertEquals(1, grid.llBottom.getChildCount());
		// Stop then restart must clear both shared structures and the strip, unlike back, which
		// keeps them.
		controller.pause().stop().restart();
		assertTrue(MapSingleton.getInstance().getPoslist().isEmpty());
		assertTrue(MapSingleton.getInstance().getHashMap().isEmpty());
		assertEquals(0, grid.llBottom.getChildCount());
	}

	@Test
	public void unpickTakesThePhotoOutOfBothStructuresAndTheStrip() throws Exception {
		Mvg_SelectGridFrame grid = grid("Camera").get();
		pick(grid, 0);
		pick(grid, 1);
		// Tapping the first strip thumbnail removes sky, the first pick, leaving only grass.
		grid.llBottom.getChildAt(0).performClick();
		assertEquals(Arrays.asList(GRASS), grid.arrayList);
		assertFalse(grid.hashMap.containsKey(SKY));
		assertEquals(1, grid.llBottom.getChildCount());
		// With sky gone, list index 0 is grass, so this empties everything.
		grid.removeSelectedOne(0);
		assertTrue(grid.arrayList.isEmpty());
		assertTrue(grid.hashMap.isEmpty());
		assertEquals(0, grid.llBottom.getChildCount());
	}

	@Test
	public void backKeepsTheSelectionAndCloses() throws Exception {
		Mvg_SelectGridFrame grid = grid("Camera").get();
		pick(grid, 0);
		// Back finishes the grid but keeps the selection, so the next grid for the same folder
		// rebuilds one thumbnail from it.
		grid.onBackPressed();
		assertTrue(grid.isFinishing());
		Mvg_SelectGridFrame again = grid("Camera").get();
		assertEquals(Arrays.asList(SKY), MapSingleton.getInstance().getPoslist());
		assertEquals(1, again.llBottom.getChildCount());
		// goBack takes a null view here and also finishes the grid.
		again.goBack(null);
		assertTrue(again.isFinishing());
	}

	@Test
	public void framePageShowsThePickAndTheRenderedHint() {
		// The frame page reads get(0) in onCreate, so a pick must exist before setup.
		MapSingleton.getInstance().getPoslist().add(SKY);
		Mvg_LoveFramePage page = Robolectric.setupActivity(Mvg_LoveFramePage.class);
		assertNotNull(((ImageView) page.findViewById(R.id.imgPhoto)).getDrawable());
		AlertDialog hint = dialog();
		// The message must match character for character, line break included.
		assertEquals("Your photo is in its frame.\nGo back to pick another one.", shadowOf(hint).getMessage().toString());
		hint.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets any work posted by the click run before checking that the dialog has closed.
		idle();
		assertFalse(hint.isShowing());
	}

	/**
	 * Back on the launcher opens the rating dialog; one of its buttons is then clicked and posted
	 * work is run.
	 */
	void rate(Mvg_SelectFolder launcher, int button) {
		launcher.onBackPressed();
		dialog().getButton(button).performClick();
		idle();
	}

	@Test
	public void rateOpensTheMarketOrTellsWhyNotAndNoThanksCloses() {
		Mvg_SelectFolder launcher = Robolectric.setupActivity(Mvg_SelectFolder.class);
		rate(launcher, AlertDialog.BUTTON_POSITIVE);
		// With activity checks off, the started intent is the market link for this package.
		assertEquals("market://details?id=com.pt.valentinephotoframes",
				shadowOf(launcher).getNextStartedActivity().getDataString());
		// From here on, starting an activity that nothing resolves throws, so the same tap must
		// show the toast and leave the launcher open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		rate(launcher, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Need to install Google Play..", ShadowToast.getTextOfLatestToast());
		assertFalse(launcher.isFinishing());
		rate(launcher, AlertDialog.BUTTON_NEGATIVE);
		// The negative button closes the launcher.
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void interstitialShowsOnceLoadedAndNotBefore() {
		Mvg_SelectFolder launcher = Robolectric.buildActivity(Mvg_SelectFolder.class).create().get();
		// The load has not completed yet, so asking to show produces no dialog; only after idle
		// runs the posted load does the interstitial appear.
		launcher.largeAddShow.displayInterstitial();
		assertNull(dialog());
		idle();
		assertTrue(dialog().isShowing());
		assertEquals("Ad", shadowOf(dialog()).getMessage());
	}
}
