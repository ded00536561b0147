/*
 * Opens MediaGalleryActivity with a media list, a starting position and a title. All three go in
 * as intent extras under fixed keys that the gallery screen must read back with the same strings.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.MediaGalleryActivity;
import com.jalmerel.jalmerel.ui.viewmodels.MediaViewModel;

import java.io.Serializable;
import java.util.List;

/**
 * Displays a gallery of media
 */
public class MediaGalleryActionCommand implements ActionCommand {
    private Activity activity;
    /**
     * This must be a Serializable list implementation such as ArrayList, because execute casts it
     * to Serializable.
     */
    private List<MediaViewModel> mediaViewModels;
    /**
     * The position is forwarded unchanged, and nothing here checks it against the size of
     * mediaViewModels.
     */
    private int moveToPosition;
    private String title;

    public MediaGalleryActionCommand(Activity activity, List<MediaViewModel> mediaViewModels,
                                     int moveToPosition, String title){
        this.activity = activity;
        this.mediaViewModels = mediaViewModels;
        this.moveToPosition = moveToPosition;
        this.title = title;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(this.activity, MediaGalleryActivity.class);
        intent.putExtra("param_mediaviewmodels", (Serializable)this.mediaViewModels);
        intent.putExtra("param_movetoposition", this.moveToPosition);
        intent.putExtra("param_title", this.title);
        this.activity.startActivity(intent);
    }
}
