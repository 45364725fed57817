package com.meldarex.meijia.manager;

/**
 * ImageLoader2 under the name the upload grids use to show remote images.
 */
public class ImageDisplayManager extends ImageLoader2 {

	private ImageDisplayManager() {
	}

}
