/*
 * Shows a static about screen whose image, when tapped, hands a fixed web address to whatever app
 * handles ACTION_VIEW. The action bar hides its title and shows an up arrow, which only finishes
 * the activity.
 */
package com.ixtatec.pkldcmkslrtg.vndkgk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

public class AboutActivity extends AppCompatActivity {
	private static final String url = "http://downloads.example/about/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		ImageView imageView = (ImageView) findViewById(R.id.img_about);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( url ) );
				startActivity(browse);
			}
		});
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	public boolean onOptionsItemSelected(MenuItem menu_item) {
		boolean handled = false;
		// Only the up arrow is handled here; any other item returns false so the framework can
		// still handle it.
		if (menu_item.getItemId() == android.R.id.home) {
			finish();
			handled = true;
		}
		return handled;
	}

}
