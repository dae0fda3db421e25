/*
 * Builds each pager page on demand. instantiateItem inflates the page layout, reads that page's
 * HTML from the assets as text and sets its web view up for zoomable, uncached viewing with
 * scripts on. It then rewrites placeholders in the markup to fit the screen before loading it. The
 * page view it returns is itself the pager's key object, which isViewFromObject compares and
 * destroyItem removes.
 */
package com.ixtatec.pkldcmkslrtg.vndkgk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import java.io.File;
import java.text.DecimalFormat;

public class ViewerAdapter extends PagerAdapter {
	private Context mContext;
	private LayoutInflater mInflater;

	public ViewerAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return mContext.getResources().getInteger(R.integer.number_of_pages);
	}

	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the inflated view itself, so the key object and the page view
		// are the same instance.
		return view.equals(object);
	}

	@SuppressWarnings("deprecation")
	/**
	 * @return the width of the screen.
	 */
	public int getDeviceScreenWidth(){
		//find screen width.
		WindowManager wm=(WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
		Display display=wm.getDefaultDisplay();
		return display.getWidth();
	}
	/**
	 * @return the height of the screen.
	 */
	@SuppressWarnings("deprecation")
	public int getDeviceScreenHeight(){
		//find screen height.
		WindowManager wm=(WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
		Display display=wm.getDefaultDisplay();
		return display.getHeight();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	public Object instantiateItem(ViewGroup container, int position) {
		View view = mInflater.inflate(R.layout.page, null);
		ExtendedWebView webView = (ExtendedWebView)view.findViewById( R.id.webview );
		WebSettings webSettings = webView.getSettings();
		// gets device screen width.
		float deviceScreenWidth=getDeviceScreenWidth();
		//set parameters to html file properly, according with device screen.
		float deviceScreenHeight = getDeviceScreenHeight();

		int pageNumber = position+1;//1,2,3,4,...
		// Position 0 reads pag/001.html; a null result skips loading, but the empty page is still
		// added to the pager.
		String fileContents = FileUtil.readFileFromAssetsToString(mContext,"pag"+File.separator + String.format("%03d",pageNumber) + ".html");
		
		webSettings.setSupportZoom(true);
        
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setAppCacheEnabled(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		
		webView.setWebChromeClient(new WebChromeClient());
		webSettings.setBuiltInZoomControls(true);
		// Initial zoom as a percentage of a 1280-pixel layout width: a 720-pixel screen gives 720
		// / 1280 * 100 = 56.25, cast down to 56.
		webView.setInitialScale(getScale());
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		if(fileContents!=null) {
			// scales the 1280px wide page to the device screen.
			float initial_scale = deviceScreenWidth / 1280.0f;
			DecimalFormat df = new DecimalFormat("0.00");
			// On a 720-pixel screen the ratio 0.5625 formats as 0.56; the comma replacement gives
			// the markup a dot in locales whose decimal separator is a comma.
			String initialscale = ("initial-scale=" + df.format(initial_scale)).replaceAll(",", ".");
			String minimumscale = ("minimum-scale=" + df.format(initial_scale)).replaceAll(",", ".");

			// replaceAll takes a regular expression, but these patterns hold no special
			// characters, so they match literally.
			fileContents = fileContents.replaceAll("initial-scale=1", initialscale);
			fileContents = fileContents.replaceAll("minimum-scale=1", minimumscale);
			fileContents = fileContents.replaceAll("width=device-width", "width=720px");
			// Width and height are floats, so a 720-pixel screen is written as 720.0.
			fileContents = fileContents.replaceAll("#width#", "" + deviceScreenWidth);
			fileContents = fileContents.replaceAll("#height#", "" + deviceScreenHeight);
			// #path# becomes an absolute asset URL, since loadDataWithBaseURL below gets no base
			// URL to resolve relative references against.
			fileContents = fileContents.replaceAll("#path#", "file:///android_asset/" + "pag" + File.separator);
			webView.loadDataWithBaseURL( null, fileContents,"text/html","utf-8", null);
		}
		// destroyItem removes this same view when the pager drops the position.
		container.addView(view, 0);
		return view;
	}

	public void destroyItem(ViewGroup container, int position, Object view) {
		View page = (View) view;
		container.removeView(page);
	}
	private int getScale(){
		int width = getDeviceScreenWidth();
		return (int) (width / 1280d * 100d);
	}

}
