/*
 * Builds one gallery page that displays a single media item's original image, centred. newInstance
 * packs the MediaViewModel into the fragment arguments, and onCreateView inflates the layout,
 * unpacks the item and hands its original URL to the Picasso image loader.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.imageloader.ImageLoaderPicassoImp;
import com.jalmerel.jalmerel.ui.viewmodels.MediaViewModel;

/**
 * One page of MediaGalleryActivity: shows a single photo, whole and centred.
 */
public class GalleryFragment extends Fragment {
    private static final String ARG_MEDIA = "arg_media";

    /**
     * The item travels in the arguments Bundle, which the framework keeps when it recreates the
     * fragment, so the page can rebuild the same image; onCreateView expects the fragment to have
     * been created here.
     */
    public static GalleryFragment newInstance(MediaViewModel mediaViewModel) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MEDIA, mediaViewModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        MediaViewModel mediaViewModel = (MediaViewModel) getArguments().getSerializable(ARG_MEDIA);
        ImageView imageView = (ImageView) view.findViewById(R.id.imgMedia);
        new ImageLoaderPicassoImp().loadImageCenter(mediaViewModel.getOriginalURL(), imageView, getActivity());
        return view;
    }
}
