package com.meldarex.meijia.photo.aibum;

/**
 * com.meldarex.meijia.manager.ImageLoader2 under the name the designer licence grid uses.
 */
public class AlbumBitmapLoader extends com.meldarex.meijia.manager.ImageLoader2 {

	private AlbumBitmapLoader() {
	}

}
