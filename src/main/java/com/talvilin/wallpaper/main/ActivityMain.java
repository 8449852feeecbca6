/*
 * Main screen that lists the wallpaper names from AppStartup and opens ActivityGallery for the
 * tapped one. The adapter shows the same list that is sent to the gallery, so the click position
 * is also an index into the sent list.
 */
package com.talvilin.wallpaper.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talvilin.wallpaper.black.R;
import com.talvilin.wallpaper.gallery.ActivityGallery;

import java.util.ArrayList;

import startup.AppStartup;

public class ActivityMain extends Activity {

    public ListView listView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        ArrayList<String> wallpapers = AppStartup.init(this);
        this.listView = (ListView) findViewById(R.id.activity_main_lv);
        this.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, wallpapers));
        this.listView.setOnItemClickListener((parent, view, position, id) -> {
            // The gallery gets the start page under "lw_p" and the whole list under "lw_l".
            startActivity(new Intent(this, ActivityGallery.class).putExtra("lw_p", position).putStringArrayListExtra("lw_l", wallpapers));
        });
    }
}
