package com.belnonix.doubler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows a user's profile picture, fetched off the main thread from the address in the
 * picture_url string resource and kept per user id. The placeholder shows until the picture
 * arrives, and stays when none does.
 */
class ProfileImageLoader {
	/**
	 * Static, so every loader shares it, including the new one UserScoreAdapter makes for each
	 * row. Access is synchronized on the map, and entries are only ever added.
	 */
	private static final Map<String, Bitmap> pictures = new HashMap<String, Bitmap>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final String pictureUrl;

	ProfileImageLoader(Context context) {
		pictureUrl = context.getString(R.string.picture_url);
	}

	public void displayImage(final String userId, final ImageView imageView) {
		// The tag names the user the view shows now, so a late picture of another user is dropped.
		imageView.setTag(userId);
		synchronized (pictures) {
			if (pictures.containsKey(userId)) {
				imageView.setImageBitmap(pictures.get(userId));
				return;
			}
		}
		imageView.setImageResource(R.drawable.profile_placeholder);
		new Thread(new Runnable() {
			public void run() {
				final Bitmap picture = load(userId);
				// A failed fetch caches nothing, so the next display of this user fetches again.
				if (picture == null) return;
				synchronized (pictures) {
					pictures.put(userId, picture);
				}
				mainHandler.post(new Runnable() {
					public void run() {
						// This check runs on the main thread. A view recycled for another user
						// meanwhile keeps that user's picture.
						if (userId.equals(imageView.getTag())) imageView.setImageBitmap(picture);
					}
				});
			}
		}).start();
	}

	private Bitmap load(String userId) {
		try {
			// The user id is filled into pictureUrl with String.format.
			InputStream in = new URL(String.format(pictureUrl, userId)).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
