package com.meldarex.meijia.photo.aibum;

/**
 * com.meldarex.meijia.manager.ImageLoader2 under the name the design offer grid uses.
 */
public class ThumbnailLoader extends com.meldarex.meijia.manager.ImageLoader2 {

	private ThumbnailLoader() {
	}

}
