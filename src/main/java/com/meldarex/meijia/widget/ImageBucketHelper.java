package com.meldarex.meijia.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's pictures from the media store, grouped by folder (bucket). Each group holds
 * the folder name as title, its picture count as index and its pictures as items; an item's
 * imagePath and thumbPath are the picture's file and its title the media store's thumbnail file,
 * if there is one.
 */
public class ImageBucketHelper {

	private static ImageBucketHelper instance;

	private ContentResolver resolver;
	private final LinkedHashMap<String, WheelItemGroup> buckets = new LinkedHashMap<String, WheelItemGroup>();
	private boolean loaded = false;

	private ImageBucketHelper() {
	}

	public static synchronized ImageBucketHelper getInstance() {
		if (instance == null) {
			instance = new ImageBucketHelper();
		}
		return instance;
	}

	public void init(Context context) {
		if (resolver == null) {
			resolver = context.getContentResolver();
		}
	}

	/**
	 * The folders, read once; refresh reads the media store again.
	 */
	public List<WheelItemGroup> getBucketList(boolean refresh) {
		if (refresh || !loaded) {
			buildBuckets();
		}
		return new ArrayList<WheelItemGroup>(buckets.values());
	}

	private HashMap<String, String> readThumbnails() {
		HashMap<String, String> thumbnails = new HashMap<String, String>();
		Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA }, null,
				null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				thumbnails.put(cursor.getString(0), cursor.getString(1));
			}
			cursor.close();
		}
		return thumbnails;
	}

	private void buildBuckets() {
		buckets.clear();
		HashMap<String, String> thumbnails = readThumbnails();
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
						MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String id = cursor.getString(0);
				String path = cursor.getString(1);
				String bucketId = cursor.getString(2);
				String bucketName = cursor.getString(3);
				WheelItemGroup bucket = buckets.get(bucketId);
				if (bucket == null) {
					bucket = new WheelItemGroup();
					bucket.title = bucketName;
					bucket.items = new ArrayList<ImageItem>();
					buckets.put(bucketId, bucket);
				}
				ImageItem item = new ImageItem();
				item.imagePath = path;
				item.thumbPath = path;
				item.title = thumbnails.get(id);
				bucket.items.add(item);
				bucket.index++;
			}
			cursor.close();
		}
		loaded = true;
	}

}
