/*
 * Pages through media models in a FragmentStatePagerAdapter, creating one GalleryFragment per
 * model when that page is requested.
 */
package com.jalmerel.jalmerel.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalmerel.jalmerel.ui.fragments.GalleryFragment;
import com.jalmerel.jalmerel.ui.viewmodels.MediaViewModel;

import java.util.List;

public class MediaViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<MediaViewModel> mediaViewModels;

    /**
     * Keeps the caller's list reference, so getCount and getItem read its current contents.
     */
    public MediaViewPagerAdapter(FragmentManager fm, List<MediaViewModel> mediaViewModels) {
        super(fm);
        this.mediaViewModels = mediaViewModels;
    }

    @Override
    public Fragment getItem(int position) {
        return GalleryFragment.newInstance(mediaViewModels.get(position));
    }

    @Override
    public int getCount() {
        return mediaViewModels.size();
    }
}
