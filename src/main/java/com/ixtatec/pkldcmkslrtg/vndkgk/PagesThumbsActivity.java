/*
 * Lets the user pick a page from a thumbnail grid and returns it as a one-based "page" extra with
 * RESULT_OK, then finishes. When the activity runs inside a parent activity, the result is set on
 * the parent instead. If building the adapter runs out of memory, it returns page 1. On pause and
 * on destroy it detaches drawable callbacks, drops its grid and adapter references and asks for a
 * garbage collection.
 */
package com.ixtatec.pkldcmkslrtg.vndkgk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

public class PagesThumbsActivity extends AppCompatActivity {
	private GridView mGridView;
	private PagesAdapter mPagesAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pages_thumbs);

		mGridView = (GridView) findViewById(R.id.gridview);
		mGridView.setFastScrollEnabled(false);
		try {
			// All thumbnails are decoded in the adapter constructor, so memory exhaustion shows up
			// on this line.
			mPagesAdapter = new PagesAdapter(this);
		} catch (java.lang.OutOfMemoryError e) {
			// goes back to previous screen.
			Intent data = new Intent();
			data.putExtra("page", 1);
			if(this.getParent() == null) {
				setResult(RESULT_OK, data);
			}else {
				this.getParent().setResult(RESULT_OK, data);
			}
			finish();
		}
		mGridView.setAdapter(mPagesAdapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent data = new Intent();
				// position is zero-based, so the first cell returns page 1, which ViewerActivity
				// turns back into pager item 0.
				data.putExtra("page", position + 1);
				if(PagesThumbsActivity.this.getParent() == null) {
					setResult(RESULT_OK, data);
				}else {
					PagesThumbsActivity.this.getParent().setResult(RESULT_OK, data);
				}
				PagesThumbsActivity.this.finish();
			}
		});
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem menu_item) {
		boolean handled = false;
		if (menu_item.getItemId() == android.R.id.home) {
			// Finishing without setResult leaves the default cancelled result, which the viewer
			// ignores.
			finish();
			handled = true;
		}
		return handled;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mGridView!=null) {
			final int count = mGridView.getCount(); 
			for (int i = 0; i < count; i++) { 
				ImageView v = (ImageView) mGridView.getChildAt(i);
				if(v!=null) {
					if(v.getDrawable()!=null) {
						// Clearing the callback unlinks the drawable from its view.
						v.getDrawable().setCallback(null);
					}
				}
			}
			mGridView = null;
			mPagesAdapter = null;
		}

		System.gc();
	}

	protected void onPause() {
		super.onPause();
		if(mGridView!=null) {
			final int count = mGridView.getCount(); 
			for (int i = 0; i < count; i++) { 
				ImageView v = (ImageView) mGridView.getChildAt(i);
				if(v!=null){
					if(v.getDrawable()!=null) {
						v.getDrawable().setCallback(null);
					}
				}
			}
			mGridView = null;
			mPagesAdapter = null;
		}
		System.gc();
	}
}
