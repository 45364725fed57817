/*
 * Shows one image from a URL in a zoomable view with a loading indicator. newInstance stores the
 * URL in the arguments, and onCreate reads it back and prepares the shared loader and its display
 * options. onCreateView builds the image view, PhotoViewAttacher and progress bar, and
 * onActivityCreated starts the load. ImageDetailLoadingListener then toggles the progress bar and
 * refreshes the attacher, and PhotoTapListener closes the activity on a tap.
 */
package com.meldarex.meijia.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.mjbang.enterprise.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meldarex.meijia.manager.ImageLoader2;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 描述: 图片显示
 */
public class ImageDetailFragment extends Fragment
{
    private String url;
    private ImageView imageView;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    /**
     * These two fields are package-visible because ImageDetailLoadingListener shows, hides and
     * updates them directly.
     */
    ProgressBar progressBar;
    uk.co.senab.photoview.PhotoViewAttacher photoAttacher;

    public static ImageDetailFragment newInstance(String imageUrl)
    {
        final ImageDetailFragment fragment = new ImageDetailFragment();

        final Bundle args = new Bundle();
        // The "url" key must match the one read in onCreate; a fragment created without these
        // arguments gets a null url.
        args.putString("url", imageUrl);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    @SuppressWarnings({"deprecation"})
	public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Universal Image Loader must be set up before its first display.
        ImageLoader2.init(getActivity());
        imageLoader = ImageLoader.getInstance();
        // Images are cached in memory and on disk and rotated according to their EXIF data. They
        // are decoded as RGB_565, which takes two bytes per pixel instead of the four used by
        // ARGB_8888.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        url = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        imageView = (ImageView) v.findViewById(R.id.image);
        photoAttacher = new uk.co.senab.photoview.PhotoViewAttacher(imageView);
		photoAttacher.setOnPhotoTapListener(new PhotoTapListener(this));

        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        // Loading starts only here, after onCreateView has set imageView, progressBar and
        // photoAttacher, which the listener then uses.
        imageLoader.displayImage(url, imageView, displayOptions, new ImageDetailLoadingListener(this));
    }
}
