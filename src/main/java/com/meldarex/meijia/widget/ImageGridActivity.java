package com.meldarex.meijia.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.adapter.ImageGridAdapter2;

import java.util.List;

/**
 * The pictures of one album folder in a grid. Picked pictures are counted on the done button,
 * which adds them to ImageUtils.selectedPaths (at most nine in all) and closes the screen.
 */
public class ImageGridActivity extends BaseActivity implements CustomHeadLayout.OnHeadClickListener {

	public static final String EXTRA_IMAGE_LIST = "imagelist";

	List<ImageItem> images;
	GridView gridView;
	ImageGridAdapter2 adapter;
	Button doneButton;
	/**
	 * Shows the nine-picture limit when the adapter refuses a pick.
	 */
	Handler handler = new ImageGridHandler(this);

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);
		images = (List<ImageItem>) getIntent().getSerializableExtra(EXTRA_IMAGE_LIST);
		initViews();
	}

	private void initViews() {
		CustomHeadLayout topLayout = (CustomHeadLayout) findViewById(R.id.topLayout);
		topLayout.setMidLeftText("相册", false);
		topLayout.setClickListeners(true, false, false, false, false);
		topLayout.setOnHeadClickListener(this);

		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new ImageGridAdapter2(this, images, handler);
		gridView.setAdapter(adapter);
		adapter.setOnSelectListener(new ImageGridCountListener(this));
		gridView.setOnItemClickListener(new ImageGridItemClickListener(this));

		doneButton = (Button) findViewById(R.id.btn_done);
		doneButton.setOnClickListener(new ImageGridDoneListener(this));
	}

	@Override
	public void onHeadItemClick(int id) {
		switch (id) {
		case 0:
			finish();
			break;
		}
	}
}
