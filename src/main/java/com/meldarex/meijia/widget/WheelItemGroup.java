package com.meldarex.meijia.widget;

import java.util.List;

public class WheelItemGroup
{
    /**
     * index starts at 0. items stays null until assigned.
     */
    public int index=0;
    public String title;
    public List<ImageItem> items;
}
