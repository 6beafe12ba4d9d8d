/*
 * Stand-in for droid-fu's WebImageView (an outside widget library that no registry serves): an
 * image view that fetches its image URL over HTTP off the main thread and shows it.
 */
package com.github.droidfu.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class WebImageView extends ImageView {

	private String imageUrl;

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WebImageView(Context context, String imageUrl, boolean autoLoad) {
		super(context);
		this.imageUrl = imageUrl;
		if (autoLoad) {
			loadImage();
		}
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/** Fetches the image on a worker thread and shows it on the main thread. */
	public void loadImage() {
		if (imageUrl == null) {
			throw new IllegalStateException("image URL is null; did you forget to set it for this view?");
		}
		final String url = imageUrl;
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				try (InputStream in = new URL(url).openStream()) {
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					if (bitmap != null) {
						mainHandler.post(new Runnable() {
							public void run() {
								if (url.equals(imageUrl)) {
									setImageBitmap(bitmap);
								}
							}
						});
					}
				} catch (Exception e) {
					// the view keeps its background when the image can't be had
				}
			}
		}.start();
	}
}
