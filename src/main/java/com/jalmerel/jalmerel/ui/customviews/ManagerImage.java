/*
 * A grid of media thumbnails plus at least one non-media tile; it measures to its full content
 * height instead of scrolling. Loading and removal go to a worker taken from the MediasViewModel.
 * Its callbacks update that view model, refresh the adapter and report to the onLoadDelegate.
 * setMediasViewModel must come before load, removeMedia or any tap, because it creates the adapter
 * and picks the worker. setDelegate supplies both the listener and the activity used to open the
 * image picker.
 */
package com.jalmerel.jalmerel.ui.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalmerel.jalmerel.domain.entities.Media;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.ui.activities.AddPhotosBaseActivity;
import com.jalmerel.jalmerel.ui.adapters.ImageAdapter;
import com.jalmerel.jalmerel.ui.viewmodels.ManagerImage.DelegateManagerImageImp;
import com.jalmerel.jalmerel.ui.viewmodels.MediaViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.MediasViewModel.MediasViewModel;

import java.util.List;

public class ManagerImage extends GridView {
  /**
   * Receives start, finish and error events for loads and removals, plus taps on media tiles.
   */
  public interface onLoadDelegate{
    void onStartLoad();
    void onFinishLoad();
    void onErrorLoad(InteractorError error);
    void onClickMedia(MediaViewModel mediaViewModel);
  }

  /**
   * Worker that carries out loads and removals and reports back through the ManagerDelegate set on
   * it.
   */
  public interface DelegateManagerImage{
    void setDelegate(DelegateManagerImageImp.ManagerDelegate delegate);

    void load(int id, Uri[] uris);
    void remove(MediaViewModel mediaViewModel);
  }

  onLoadDelegate delegate;
  AddPhotosBaseActivity activity;
  /**
   * Passed to the worker with every load.
   */
  int id;
  MediasViewModel mediasViewModel;
  ImageAdapter imageAdapter;
  DelegateManagerImage managerImageDelegate;


  public ManagerImage(Context context) {
    super(context);
    init(null);
  }

  public ManagerImage(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public ManagerImage(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public ManagerImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(attrs);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Lets the grid take all the height it needs so every item is shown
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
  }

  private void init(AttributeSet attrs) {
    initView();
  }

  private void initView() {
    setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Taps are ignored until setDelegate has been called.
        if (delegate != null) {
          // View type 0 is a media tile; any other type opens the image picker through the
          // activity.
          if (imageAdapter.getItemViewType(position) == 0) {
            delegate.onClickMedia((MediaViewModel)imageAdapter.getItem(position));
          } else {
            activity.launchPickImages();
          }
        }
      }
    });
  }


  public void setMediasViewModel(int id, MediasViewModel mediasViewModel){
    this.mediasViewModel = mediasViewModel;

    // The worker comes from the view model, so its results come back to this grid.
    managerImageDelegate = this.mediasViewModel.getDelegateManagerImage();

    this.id = id;

    // Replaces any delegate the worker had before, so only the most recently configured grid gets
    // its callbacks.
    managerImageDelegate.setDelegate(new DelegateManagerImageImp.ManagerDelegate() {
      @Override
      public void onFinishLoad(List<Media> medias) {
        finishLoad(medias);
      }

      @Override
      public void onRemoveOk(int id) {
         removeOk(id);
      }

      @Override
      public void onErrorLoad(InteractorError error) {
        errorLoad(error);
      }

    });

    // The adapter reads the same view model that finishLoad and removeOk change, so
    // notifyDataSetChanged shows those changes.
    imageAdapter = new ImageAdapter(getContext(),mediasViewModel);
    setAdapter(imageAdapter);
  }

  public void setDelegate(AddPhotosBaseActivity activity,onLoadDelegate delegate){
    this.activity = activity;
    this.delegate = delegate;

  }

  public void  load(Uri[] images){
    // The start event is sent before the worker is called, so the listener sees it before finish
    // even if the worker answers at once.
    startLoad();

    this.managerImageDelegate.load(this.id, images);
  }

  public void removeMedia(MediaViewModel mediaViewModel){
    startLoad();

    // Removal reports through the same start and finish events as a load.
    this.managerImageDelegate.remove(mediaViewModel);
  }

  private void startLoad(){
    if(delegate != null) {
      delegate.onStartLoad();
    }
  }

  private void finishLoad(List<Media> medias){
    // The model is changed first, so the adapter refresh sees the new medias.
    mediasViewModel.addMedias(medias);

    imageAdapter.notifyDataSetChanged();

    if(delegate != null) {
      delegate.onFinishLoad();
    }
  }

  /**
   * This id is the removed media's id from the callback, not the grid's id field.
   */
  private void removeOk(int id){
    mediasViewModel.deleteMedia(id);

    imageAdapter.notifyDataSetChanged();

    if(delegate != null) {
      delegate.onFinishLoad();
    }

  }

  /**
   * On error the model and the adapter are left unchanged; only the listener is told.
   */
  private void errorLoad(InteractorError error){
    if(delegate != null) {
      delegate.onErrorLoad(error);
    }
  }
}
