/*
 * Decodes an image stream with BitmapFactory, giving null when the data cannot be decoded.
 */
package com.ixtatec.pkldcmkslrtg.vndkgk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class ImageUtil {
	public static Bitmap decodeFile(InputStream inputStream) {
		return BitmapFactory.decodeStream(inputStream);
	}
}
