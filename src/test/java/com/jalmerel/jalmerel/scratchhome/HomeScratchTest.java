package com.jalmerel.jalmerel.scratchhome;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.services.pebble.PebbleService;
import com.jalmerel.jalmerel.ui.customviews.*;
import com.jalmerel.jalmerel.ui.customviews.cells.*;
import com.jalmerel.jalmerel.util.EmptyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HomeScratchTest {
    @Test public void inflate() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new OpenButton(a); new ViewEmptyPurchase(a); new SliderMedias(a); new ViewExpandedText(a);
        new OpenParkingCell(a); new ParkinglotCell(a); new ParkinglotDialogCell(a);
        LayoutInflater li = LayoutInflater.from(a);
        View v = li.inflate(R.layout.fragment_open_parkinglots, new FrameLayout(a), false);
        assertTrue(v.findViewById(R.id.list) instanceof EmptyRecyclerView);
        li.inflate(R.layout.dialog_fragment_error_cant_open_internet, null);
        li.inflate(R.layout.dialog_parkinglot, null);
        li.inflate(R.layout.fragment_gallery, null);
        a.setContentView(R.layout.activity_parkinglot_detail);
        assertNotNull(a.getSupportFragmentManager().findFragmentById(R.id.map));
        a.setContentView(R.layout.activity_media_gallery);
        Intent i = Shadows.shadowOf(a.getApplication()).getNextStartedService();
        System.out.println("started service: " + i);
        PebbleService s = Robolectric.buildService(PebbleService.class).create().startCommand(0, 1).get();
        System.out.println("pebble ok");
    }
}
