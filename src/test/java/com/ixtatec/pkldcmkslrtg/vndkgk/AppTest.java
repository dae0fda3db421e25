/*
 * Robolectric tests that drive the app's activities through their real layouts, menus and intents.
 * They check the splash timing, the viewer's paging, the sessions dialog, the thumbnail grid, the
 * about screen and the ad hooks. setUp builds a fresh ViewerActivity before every test and keeps
 * its pager, which the tests then move and inspect. loadedPages reads back the content the pager's
 * child web views were given. Other screens are built from the intents the viewer or splash
 * recorded, so each test follows the same hand-off a user would trigger.
 */
package com.ixtatec.pkldcmkslrtg.vndkgk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private ViewerActivity viewer;
	private WebViewPager pager;

	@Before
	public void setUp() {
		// setup() runs create, start and resume, so the pager and its adapter exist before the
		// lookup.
		viewer = Robolectric.buildActivity(ViewerActivity.class).setup().get();
		pager = (WebViewPager) viewer.findViewById(R.id.viewpager);
	}

	private String loadedPages() {
		// Idling the main looper first runs work posted there, so page loads queued on it are
		// included in what is read.
		shadowOf(Looper.getMainLooper()).idle();
		String data = "";
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Only pages the pager currently holds as children are covered, so the result changes
			// as the current item moves.
			data += shadowOf((WebView) pager.getChildAt(i)).getLastLoadDataWithBaseURL().data;
		}
		return data;
	}

	@Test
	public void launcherShowsSplashThenViewer() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		// Nothing has started after 2.5 seconds, but the viewer has been launched by 4.5 seconds,
		// so the splash delay lies between the two.
		Thread.sleep(2500);
		assertNull(shadowOf(splash).getNextStartedActivity());
		Thread.sleep(2000);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(ViewerActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		Robolectric.buildActivity(ViewerActivity.class, next).setup();
	}

	@Test
	public void touchEndsSplashEarly() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// A touch-down skips the wait: within one second the next activity starts and the splash
		// finishes.
		splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		Thread.sleep(1000);
		assertNotNull(shadowOf(splash).getNextStartedActivity());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void viewerShowsEachPageFromItsAsset() {
		assertEquals(212, pager.getAdapter().getCount());
		String data = loadedPages();
		assertTrue(data, data.contains("<img src=\"file:///android_asset/pag/001.jpg\" width=\""));
		assertFalse(data, data.contains("#"));
		// Items are zero-based while asset names start at 001, so item 99 shows 100.jpg.
		pager.setCurrentItem(99);
		assertTrue(loadedPages().contains("pag/100.jpg"));
	}

	@Test
	public void sessionMovesToItsFirstPage() {
		shadowOf(viewer).clickMenuItem(R.id.sessions);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView list = dialog.getListView();
		// The dialog lists 17 sessions, and clicking index 2 moves the pager to item 19.
		assertEquals(17, list.getCount());
		assertEquals(viewer.getString(R.string.session_017), list.getItemAtPosition(16));
		shadowOf(dialog).clickOnItem(2);
		assertEquals(19, pager.getCurrentItem());
	}

	@Test
	public void gridPicksPage() {
		shadowOf(viewer).clickMenuItem(R.id.page_grid);
		Intent grid = shadowOf(viewer).getNextStartedActivityForResult().intent;
		PagesThumbsActivity thumbs = Robolectric.buildActivity(PagesThumbsActivity.class, grid).setup().get();
		GridView gridView = (GridView) thumbs.findViewById(R.id.gridview);
		assertEquals(212, gridView.getCount());
		ImageView last = (ImageView) gridView.getAdapter().getView(211, null, gridView);
		assertNotNull(((BitmapDrawable) last.getDrawable()).getBitmap());
		// Clicking position 4 finishes the grid with RESULT_OK, and feeding that result back to
		// the viewer moves it to item 4.
		gridView.performItemClick(null, 4, 0);
		assertTrue(thumbs.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(thumbs).getResultCode());
		shadowOf(viewer).receiveResult(grid, Activity.RESULT_OK, shadowOf(thumbs).getResultIntent());
		assertEquals(4, pager.getCurrentItem());

		thumbs = Robolectric.buildActivity(PagesThumbsActivity.class, grid).setup().get();
		// Leaving through the up button also finishes the grid, and passing its result back leaves
		// the pager on item 4.
		shadowOf(thumbs).clickMenuItem(android.R.id.home);
		assertTrue(thumbs.isFinishing());
		shadowOf(viewer).receiveResult(grid, shadowOf(thumbs).getResultCode(), shadowOf(thumbs).getResultIntent());
		assertEquals(4, pager.getCurrentItem());
	}

	@Test
	public void aboutOpensItsAddress() {
		shadowOf(viewer).clickMenuItem(R.id.about);
		Intent intent = shadowOf(viewer).getNextStartedActivity();
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		// Clicking the about image starts an ACTION_VIEW intent for a fixed address, and the up
		// button finishes the screen.
		about.findViewById(R.id.img_about).performClick();
		Intent browse = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals("http://downloads.example/about/", browse.getDataString());
		shadowOf(about).clickMenuItem(android.R.id.home);
		assertTrue(about.isFinishing());
	}

	@Test
	public void interstitialEveryThirtiethPage() {
		// The banner AdView sits as the first child of adlayout.
		assertTrue(((ViewGroup) viewer.findViewById(R.id.adlayout)).getChildAt(0) instanceof AdView);
		// Item 28 logs nothing under the "position" tag, while item 29 does; counting from one,
		// item 29 is the thirtieth page.
		pager.setCurrentItem(28);
		assertTrue(ShadowLog.getLogsForTag("position").isEmpty());
		pager.setCurrentItem(29);
		assertFalse(ShadowLog.getLogsForTag("position").isEmpty());
	}
}
