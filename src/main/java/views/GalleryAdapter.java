/*
 * ViewPager2 adapter that makes one GalleryFragment per wallpaper and passes only the page index
 * under "gf_kp"; the fragment looks up its own path.
 */
package views;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class GalleryAdapter extends FragmentStateAdapter {

    public ArrayList<String> items;

    public GalleryAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle arguments = new Bundle();
        arguments.putInt("gf_kp", position);
        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // items is null until assigned, so it must be set before the pager asks for the count.
        return this.items.size();
    }
}
