/*
 * Pager adapter that builds a new CaseAlbumDetailFragment for each page from the list and album
 * passed to setData, plus one closing page marked "last". Until setData supplies a list, the count
 * is zero and no fragment is built.
 */
package com.meldarex.meijia.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meldarex.meijia.activity.msg.CaseAlbumDetailFragment;
import com.meldarex.meijia.bean.XBeanCase;
import com.meldarex.meijia.bean.XBeanCaseAlbum;

import java.util.List;

public class CaseDetailPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private List<XBeanCase> cases;
    private XBeanCaseAlbum album;

    public CaseDetailPagerAdapter(android.support.v4.app.FragmentManager fm) {
        super(fm);
    }

    // One extra page after the cases
    @Override
    public int getCount() {
        return cases == null ? 0 : (cases.size() + 1);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A null list gives a null fragment, but getCount is then zero, so the pager asks for no
        // page.
        if (cases == null) {

        } else {
            fragment = new CaseAlbumDetailFragment();
            Bundle bundle = new Bundle();
            // The index one past the last case is the extra page. With 3 cases, positions 0 to 2
            // each get a case and the shared album, and position 3 gets only last=true.
            if (position == cases.size()) {
                bundle.putBoolean("last", true);
                fragment.setArguments(bundle);
            } else {
                bundle.putSerializable("beanCase", this.cases.get(position));
                bundle.putSerializable("beanCaseAlbum", this.album);
                fragment.setArguments(bundle);
            }
        }
        return fragment;
    }

    public void setData(List<XBeanCase> cases, XBeanCaseAlbum album) {
        this.cases = cases;
        this.album = album;

        // The page count follows the list, so the pager is told of every change, an empty list too.
        notifyDataSetChanged();
    }



}
