/*
 * Shows an indeterminate progress bar while a background thread waits. It then starts
 * ViewerActivity and finishes itself, and a touch cuts the wait short.
 */
package com.ixtatec.pkldcmkslrtg.vndkgk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ProgressBar;

public class SplashActivity extends Activity {
	private ProgressBar mProgressBar;
	protected boolean _active = true;
	protected long _splashTime = 3000; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		mProgressBar = (ProgressBar) findViewById (R.id.progressbar_splash);
		mProgressBar.setIndeterminate(true);

		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					// Counting starts at 100 and stops before 3000, so a full wait is 29 sleeps,
					// about 2.9 seconds; a touch ends it within one 100 ms step.
					int waited = 100;
					while(_active && waited < _splashTime) {
						sleep(100);
						waited += 100;
					}
					Intent viewerIntent = new Intent(SplashActivity.this, ViewerActivity.class);
					startActivity(viewerIntent);
				} catch(InterruptedException e) {
					e.printStackTrace();
				}finally {
					// Sits in finally, so the splash closes even when the wait is interrupted.
					finish();
				}
			};
		};
		splashThread.start();
	}

	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			_active = false;
		}
		return true;		
	}

}
