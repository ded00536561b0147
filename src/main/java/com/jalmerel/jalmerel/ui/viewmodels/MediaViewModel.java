/*
 * Serializable wrapper that exposes the id and original URL of one Media, reading both from it on
 * each call.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.domain.entities.Media;

import java.io.Serializable;

public class MediaViewModel implements Serializable {

    private Media media;

    public MediaViewModel(Media media) {
        this.media = media;
    }

    public String getOriginalURL() {
        return this.media.getOriginalURL();
    }

    public int getId() {
        return this.media.getId();
    }
}
