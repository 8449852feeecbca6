/*
 * One gallery page. It loads its wallpaper into an ImageView with Glide and forwards taps to the
 * activity as an "ag_rk" result. It takes "gf_rks" results to set the wallpaper and "gf_rkdp"
 * results to track whether a dialog is showing. All pages share the parent FragmentManager, so
 * each result carries its target page in "gf_kp".
 */
package views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.bumptech.glide.Glide;
import com.talvilin.wallpaper.black.R;
import com.talvilin.wallpaper.gallery.ActivityGallery;

import paths.PathUtils;

import text.Strings;

import util.AppUtils;

public class GalleryFragment extends Fragment implements View.OnClickListener, FragmentResultListener {

    public int position;
    public ImageView image;
    public boolean dialogShowing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        ActivityGallery gallery = (ActivityGallery) requireActivity();
        this.position = requireArguments().getInt("gf_kp");
        String path = (String) gallery.imagePaths.get(this.position);
        if (!path.equals(AppUtils.defaultWallpaper(gallery))) {
            path = Strings.concat(new StringBuilder().append(PathUtils.imageBase(gallery)), path, ".webp");
        }
        this.image = (ImageView) inflater.inflate(R.layout.fragment_gallery, container, false);
        this.image.setOnClickListener(this);
        Glide.with(this).load(path).listener(new GalleryListener(gallery)).into(this.image);
        return this.image;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The FragmentManager keeps one listener per key, so registering on each resume gives both
        // keys to the page resumed last.
        getParentFragmentManager().setFragmentResultListener("gf_rks", this, this);
        getParentFragmentManager().setFragmentResultListener("gf_rkdp", this, this);
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored while the activity reports that a dialog is showing.
        if (!this.dialogShowing) {
            getParentFragmentManager().setFragmentResult("ag_rk", new Bundle());
        }
    }

    @Override
    public void onFragmentResult(String key, Bundle bundle) {
        // A bundle without "gf_kp" reads as 0, so such a result reaches only page 0.
        if (bundle.getInt("gf_kp") != this.position) {
            return;
        }
        if (key.equals("gf_rks")) {
            ((ActivityGallery) requireActivity()).pageStateHelper.setWallpaper(this.image);
        } else {
            this.dialogShowing = bundle.getBoolean("gf_kdp");
        }
    }
}
