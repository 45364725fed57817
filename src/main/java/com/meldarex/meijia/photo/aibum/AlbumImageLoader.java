package com.meldarex.meijia.photo.aibum;

/**
 * com.meldarex.meijia.manager.ImageLoader2 under the name the licence thumbnail callback uses.
 */
public class AlbumImageLoader extends com.meldarex.meijia.manager.ImageLoader2 {

	private AlbumImageLoader() {
	}

}
