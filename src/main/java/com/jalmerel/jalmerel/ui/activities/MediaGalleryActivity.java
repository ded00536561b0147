/*
 * Shows a swipeable gallery of media items passed in the launching intent. It opens at a requested
 * page under a back-enabled toolbar whose title is a prefix plus the given title. onCreate binds
 * the views, reads the extras into fields, builds the adapter from them, and only then sets up the
 * pager, because initView uses fields filled by the earlier steps.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.ui.adapters.MediaViewPagerAdapter;
import com.jalmerel.jalmerel.ui.imageloader.ImageLoader;
import com.jalmerel.jalmerel.ui.imageloader.ImageLoaderPicassoImp;
import com.jalmerel.jalmerel.ui.toolbar.CustomToolbar;
import com.jalmerel.jalmerel.ui.viewmodels.MediaViewModel;

import java.util.List;

public class MediaGalleryActivity extends BaseActivity{
  /**
   * Intent extra keys a caller uses to pass the serializable media list, the start page index and
   * the title text.
   */
  public static final String PARAM_MEDIAVIEWMODELS = "param_mediaviewmodels";
  public static final String PARAM_MOVETOPOSITION = "param_movetoposition";
  public  static  final String PARAM_TITLE = "param_title";
  @BindView(R.id.customToolbar)
  CustomToolbar customToolbar;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  private MediaViewPagerAdapter mediaAdapter;
  private ImageLoader imageLoader;
  private List<MediaViewModel> mediaViewModels;
  private int moveToPosition;
  private  String title;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_media_gallery);
    ButterKnife.bind(this);
    getIntentParams();
    init();
    initView();
  }

  private void getIntentParams(){
      mediaViewModels = (List<MediaViewModel>)getIntent().getSerializableExtra(PARAM_MEDIAVIEWMODELS);
      // A missing position extra falls back to 0, the first page.
      moveToPosition =  getIntent().getIntExtra(PARAM_MOVETOPOSITION,0);
      title = getIntent().getStringExtra(PARAM_TITLE);
  }

  private void init(){
    imageLoader = new ImageLoaderPicassoImp();
    mediaAdapter = new MediaViewPagerAdapter(getSupportFragmentManager(),mediaViewModels);
  }

  private void initView(){
    viewPager.setAdapter(mediaAdapter);
    // Passing true animates the pager's move to the start page.
    viewPager.setCurrentItem(moveToPosition,true);
    // With a title of "Beach", the toolbar text is the photos_of string followed by a space and
    // "Beach".
    configureToolbar(getString(R.string.photos_of)+" "+title);
  }


  private void configureToolbar(String title){
    customToolbar.setTitle(title);
    customToolbar.configureLeftOption(CustomToolbar.LeftOption.BACK,null,this);
  }

  @Override protected String getScreenTrackName() {
    return getString(R.string.analytics_scren_name_MediaGalleryActivity);
  }
}
