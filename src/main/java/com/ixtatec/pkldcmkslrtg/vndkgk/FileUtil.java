/*
 * Reads a whole asset into a string by copying it in 4096-byte chunks into an in-memory buffer and
 * decoding once as UTF-8; if opening or reading throws, it prints the trace and returns null.
 */
package com.ixtatec.pkldcmkslrtg.vndkgk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
	/**
	 * @return the text of the asset, or null when it can't be read.
	 */
	public static String readFileFromAssetsToString(Context context, String fileName) {
		try {
			InputStream inputStream = context.getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = inputStream.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			inputStream.close();
			// Decoding only after every byte is collected keeps multi-byte characters that
			// straddle chunk edges intact.
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
