/*
 * Supplies page thumbnails for a grid. The constructor decodes every thumbnail from the assets up
 * front into a map keyed by one-based page number, and getView wraps the cached bitmap for a grid
 * position in a new ImageView. The count comes from the same number_of_pages resource the viewer
 * pager uses, so grid positions and viewer pages line up.
 */
package com.ixtatec.pkldcmkslrtg.vndkgk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class PagesAdapter extends BaseAdapter {
	private Context mContext;
	private Map<Integer, Bitmap> cache = 
			new HashMap<Integer, Bitmap>();
	public PagesAdapter(Context c) {
		mContext = c;
		// initializes cache.
		InputStream inputStream;
		try {
			// Keys run from 1 to getCount(), so page 7 is read from tmb/007.jpg; an exception on
			// one file ends the loop, and later pages get no map entry.
			for (int i = 1; i <= getCount(); i++) {
				inputStream = mContext.getAssets().open(
						"tmb" + File.separator + String.format("%03d",i) +".jpg");
				cache.put(i, ImageUtil.decodeFile(inputStream));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public int getCount() {
		return mContext.getResources().getInteger(R.integer.number_of_pages);
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(mContext);
		// Grid positions are zero-based and cache keys one-based, so position 0 shows page 1.
		int pageNumber = position + 1;
		try {
			imageView.setImageBitmap(cache.get(pageNumber));
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				imageView.setLayoutParams(new AbsListView.LayoutParams(180, 262));
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageView.setPadding(3, 3, 3, 3);
			}else {
				imageView.setLayoutParams(new AbsListView.LayoutParams(320, 440));
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageView.setPadding(8, 8, 8, 8);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imageView;
	}
}
