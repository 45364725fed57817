package com.meldarex.meijia.photo.aibum;

/**
 * com.meldarex.meijia.manager.ImageLoader2 under the name the album pick grids import.
 */
public class ImageLoader2 extends com.meldarex.meijia.manager.ImageLoader2 {

	private ImageLoader2() {
	}

}
