/*
 * Mutable holder pairing an index with a selected flag; the constructor sets both, each has a
 * plain getter and setter, and the index is not checked against any range.
 */
package com.meldarex.meijia.activity.order;

public class SelectionState {
    private int index;
    private boolean selected;
    
    public SelectionState(int index, boolean selected) {
        this.index = index;
        this.selected = selected;
    }
    
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    
}
