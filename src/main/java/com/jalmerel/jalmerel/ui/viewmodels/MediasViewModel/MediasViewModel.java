/*
 * Holds an ordered list of media view models built from domain Media objects, with the first entry
 * used as the main media, while subclasses supply the image-manager delegate. The constructor
 * feeds its list through addMedias, and later calls to addMedias append further entries in input
 * order.
 */
package com.jalmerel.jalmerel.ui.viewmodels.MediasViewModel;

import com.jalmerel.jalmerel.domain.entities.Media;
import com.jalmerel.jalmerel.ui.customviews.ManagerImage;
import com.jalmerel.jalmerel.ui.viewmodels.MediaViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class MediasViewModel implements Serializable {


    public static final int MAX_IMAGES = 5;
    private List<MediaViewModel> mediaList;

    public abstract ManagerImage.DelegateManagerImage getDelegateManagerImage();

    public MediasViewModel(List<Media> mediaList) {
        addMedias(mediaList);
    }
    /**
     * Returns null instead of throwing when the list is empty.
     */
    public String getMainMediaURL(){
        if(mediaList.size()>0){
            return mediaList.get(0).getOriginalURL();
        }else{
            return null;
        }
    }
    public void addMedias(List<Media> mediaList) {
        // The field starts null, so the first call (from the constructor) creates it sized to the
        // input; a null argument throws NullPointerException at size().
        if (this.mediaList == null) {
            this.mediaList = new ArrayList<>(mediaList.size());
        }
        for (Media m : mediaList) {
            this.mediaList.add(new MediaViewModel(m));
        }
    }

    public void deleteMedia(int index) {
        for(int i  = 0; i < mediaList.size(); i++){
            if(mediaList.get(i).getId() ==index ){
                mediaList.remove(i);
            }
        }


    }

    /**
     * Returns the internal list itself, so edits made by callers change this view model.
     */
    public List<MediaViewModel> getMediaList(){
        return mediaList;
    }
}
