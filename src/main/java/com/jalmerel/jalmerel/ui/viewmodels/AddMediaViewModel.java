/*
 * Collects the URIs of chosen media files in insertion order and returns them either as URIs or as
 * their path parts. Each URI is wrapped in a MediaItem, and getPaths and getUris build a new list
 * on each call.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class AddMediaViewModel {

    ArrayList<MediaItem> mediaItems;

    public AddMediaViewModel() {
        mediaItems = new ArrayList<>();
    }

    public void addFileUris(Uri[] uris) {
        // A null array adds nothing, but null elements inside the array are still stored.
        if (uris != null) {
            for (Uri uri : uris) {
                addFileUri(uri);
            }
        }
    }

    public void addFileUri(Uri uri) {
        MediaItem mediaItem = new MediaItem(uri);
        mediaItems.add(mediaItem);
    }

    public List<String> getPaths() {
        List<String> paths = new ArrayList<>();

        for (MediaItem mediaItem : mediaItems) {
            paths.add(mediaItem.getPath());
        }
        return paths;
    }

    public List<Uri> getUris() {
        List<Uri> uris = new ArrayList<>();

        for (MediaItem mediaItem : mediaItems) {
            uris.add(mediaItem.getUri());
        }
        return uris;
    }

    private class MediaItem {
        private Uri uri;

        public MediaItem(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }

        public String getPath() {
            // Only the decoded path is returned, without the scheme, authority or query, and Uri
            // gives null for a non-hierarchical URI.
            return uri.getPath();
        }
    }
}
