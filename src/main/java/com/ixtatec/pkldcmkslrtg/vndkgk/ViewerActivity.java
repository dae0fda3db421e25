/*
 * Hosts the main reader: a pager of HTML pages, a banner ad above or below it, and an action-bar
 * menu to jump to a named session, pick a page from the thumbnail grid or open the about screen.
 * Page numbers are one-based outside the pager, and navigateToPage subtracts one. The grid returns
 * its choice through onActivityResult and the session dialog through navigateToSession. Every
 * thirtieth page selected starts a new interstitial ad load, shown once it arrives.
 */
package com.ixtatec.pkldcmkslrtg.vndkgk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class ViewerActivity extends AppCompatActivity {
	/**
	 * With 30, interstitials load on selecting pages 30, 60, 90 and so on.
	 */
	public static final int PAGES_BEFORE_INTERSTITIALAD=30;
	private InterstitialAd interstitialAd;
	private AdView adview;
	private AlertDialog mAlertSessions;
	private WebViewPager mViewPager;
	/**
	 * Built in onCreate in the order the sessions dialog lists them, so a dialog row index is also
	 * a list index.
	 */
	private ArrayList<Session> sessions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewer);

		// The banner goes into the adlayout container before loading and is destroyed in
		// onDestroy.
		adview=new AdView(ViewerActivity.this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		LinearLayout adLayout=(LinearLayout)findViewById(R.id.adlayout);
		adLayout.addView(adview);
		adview.loadAd();

		mViewPager = (WebViewPager) findViewById(R.id.viewpager);
		ViewerAdapter viewerAdapter = new ViewerAdapter(this);
		mViewPager.setAdapter(viewerAdapter);
		//initalizes array sessions.
		sessions = new ArrayList<Session>();
		// Each entry holds a session number, its name from string resources and the one-based page
		// it starts on; session 3 opens page 20, which is pager item 19.
		sessions.add(new Session(1, getResources().getString(R.string.session_01), 2));
		sessions.add(new Session(2, getResources().getString(R.string.session_02), 4));
		sessions.add(new Session(3, getResources().getString(R.string.session_03), 20));
		sessions.add(new Session(4, getResources().getString(R.string.session_04), 32));
		sessions.add(new Session(5, getResources().getString(R.string.session_05), 46));
		sessions.add(new Session(6, getResources().getString(R.string.session_06), 58));
		sessions.add(new Session(7, getResources().getString(R.string.session_07), 66));
		sessions.add(new Session(8, getResources().getString(R.string.session_08), 78));
		sessions.add(new Session(9, getResources().getString(R.string.session_09), 86));
		sessions.add(new Session(10, getResources().getString(R.string.session_010), 96));
		sessions.add(new Session(11, getResources().getString(R.string.session_011), 112));
		sessions.add(new Session(12, getResources().getString(R.string.session_012), 126));
		sessions.add(new Session(13, getResources().getString(R.string.session_013), 136));
		sessions.add(new Session(14, getResources().getString(R.string.session_014), 146));
		sessions.add(new Session(15, getResources().getString(R.string.session_015), 166));
		sessions.add(new Session(16, getResources().getString(R.string.session_016), 192));
		sessions.add(new Session(17, getResources().getString(R.string.session_017), 212));

		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			@Override
			public void onPageSelected(int position) {
				// position is zero-based: position 29 is page 30 and 30 % 30 == 0 starts a load,
				// while position 30 (page 31) does not.
				if((position+1)%PAGES_BEFORE_INTERSTITIALAD==0){
					Log.i("postion==>",""+position);
					loadInterstitialAd();
				}

			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}
	private void loadInterstitialAd(){
		Log.i("position","call");
		// Only one interstitial is kept, and the previous one is destroyed before it is replaced.
		if(interstitialAd!=null){
			interstitialAd.destroy();
		}
		interstitialAd=new InterstitialAd(this, getString(R.string.facebookinterstitialad));
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override public void onInterstitialDisplayed(Ad ad) { 
			}
			@Override public void onInterstitialDismissed(Ad ad) { 
			}
			@Override public void onError(Ad ad, AdError adError) {
			}
			@Override public void onAdLoaded(Ad ad) {
				// The ad shows as soon as loading finishes; errors are ignored, so a failed load
				// shows nothing.
				interstitialAd.show(); 
			}
			@Override public void onAdClicked(Ad ad) { 
			}
		});
		interstitialAd.loadAd();
	}
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
	}

	private void pickPage() {
		System.gc();
		Intent gridIntent = new Intent( this, PagesThumbsActivity.class );
		// onActivityResult does not check request code 0, since the grid is the only activity
		// started for a result.
		startActivityForResult(gridIntent, 0);
	}

	private void navigateToPage( int page ) {
		// Converts a one-based page to the pager's zero-based item, so page 1 is item 0.
		mViewPager.setCurrentItem( page - 1 );
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.viewer_menu, menu);
		// create sessions menu.
		MenuItem item = menu.add( 0, R.id.sessions, 0, getResources().getString(R.string.sessions));
		// setShowAsAction exists only from Honeycomb on; on older versions the item keeps its
		// default placement.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
		item.setIcon(R.drawable.ic_class_white_24dp);
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem menu_item) {
		boolean handled = false;
		if (menu_item.getItemId() == android.R.id.home) {
			this.finish();
			System.gc();
			handled = true;
		}
		else if(menu_item.getItemId() == R.id.sessions ) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.sessions));
			// creates charsquence array with sessions names.
			CharSequence[] items = new CharSequence[sessions.size()];
			for (int i=0; i < sessions.size(); i++ ) {
				Session session = sessions.get(i);
				items[i] = session.getName();
			}
			builder.setItems( items, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					navigateToSession(item);
				}
			});
			mAlertSessions = builder.create();
			mAlertSessions.show();
			handled = true;
		}
		else if( menu_item.getItemId() == R.id.page_grid ) {
			pickPage();
			handled = true;
		}
		else if(menu_item.getItemId() == R.id.about) {
			Intent intent = new Intent(this, AboutActivity.class);
			startActivity(intent);
			handled = true;
		}
		return handled;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results, such as leaving the grid with the up arrow, fail the RESULT_OK check.
		// A page of 0 or below is also ignored, and that includes a missing extra, which getInt
		// reads as 0.
		if (resultCode == RESULT_OK && data.getExtras() != null) {
			int page = data.getExtras().getInt("page");
			if(page>0) {
				navigateToPage( page );
			}
		}
	}

	private boolean navigateToSession( int position ) {
		boolean navigated = false;
		// position comes from the dialog, which has one row per session, so it stays in range.
		Session session = sessions.get(position);
		if( session != null ) {
			if(session.getInitialPage() != null) {
				navigateToPage(session.getInitialPage());
				navigated = true;
			}
		}
		return navigated;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The interstitial exists only once a thirtieth page has been selected, hence the null
		// check.
		if(interstitialAd!=null){
			interstitialAd.destroy();
		}
		adview.destroy();
		super.onDestroy();
	}
}
