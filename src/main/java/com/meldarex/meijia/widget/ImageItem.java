/*
 * Serializable record for one image, holding its full and thumbnail paths, a title, and a selected
 * flag that starts false.
 */
package com.meldarex.meijia.widget;

import java.io.Serializable;

public class ImageItem implements Serializable
{
    private static final long serialVersionUID = 6237593710575674900L;
    public String imagePath;
    public String thumbPath;
    public String title;
    public boolean selected = false;
}
