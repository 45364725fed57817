// Stand-in for the ZXing Android scanner helper (ZXingScanUtil): makes QR code bitmaps with zxing
// core's QRCodeWriter, and asks the system for a barcode scanner app to scan one.
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class ZXingScanUtil {

	/** Request code of the scan started by scan(); the scanned text comes back in the "code" extra. */
	public static final int REQUEST_SCAN = 1000;
	public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

	private final Context context;

	private ZXingScanUtil(Context context) {
		this.context = context;
	}

	public static ZXingScanUtil getInstance(Context context) {
		return new ZXingScanUtil(context);
	}

	/** A width x height QR code of text (black on white), or null when it can't be encoded. */
	public Bitmap createBitmap(String text, int width, int height) {
		Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.MARGIN, 1);
		BitMatrix matrix;
		try {
			matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
		} catch (WriterException e) {
			Log.e("ZXingScanUtil", "encode failed", e);
			return null;
		} catch (IllegalArgumentException e) {
			Log.e("ZXingScanUtil", "encode failed", e);
			return null;
		}
		int w = matrix.getWidth();
		int h = matrix.getHeight();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/** Starts a QR scan in a scanner app; the result comes back to onActivityResult(REQUEST_SCAN) with the text in "code". */
	public void scan() {
		Intent intent = new Intent(ACTION_SCAN);
		intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
		try {
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(intent, REQUEST_SCAN);
			} else {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		} catch (ActivityNotFoundException e) {
			Log.w("ZXingScanUtil", "no scanner app", e);
		}
	}
}
