/*
 * Declares a ViewPager subclass that only forwards its context and XML attributes to ViewPager.
 */
package com.ixtatec.pkldcmkslrtg.vndkgk;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class WebViewPager extends ViewPager {
	public WebViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
