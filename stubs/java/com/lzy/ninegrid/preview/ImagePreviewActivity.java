// Stand-in for NineGridView's ImagePreviewActivity (com.lzy.ninegrid.preview, not served): pages through the ImageInfo list of the IMAGE_INFO extra from CURRENT_ITEM, loading each big image with Glide, with an "n/N" counter; a tap on an image closes it. Started with a "page" and "type" "4"/"5" (load/unload vouchers of the signing screens) it also offers 删除, which posts NoteSignBean(page, url, type) on EventBus and drops the image.
package com.lzy.ninegrid.preview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NoteSignBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends Activity {

    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    private final List<ImageInfo> imageInfos = new ArrayList<>();
    private ViewPager viewPager;
    private TextView tvPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<ImageInfo> extra = getIntent().getParcelableArrayListExtra(IMAGE_INFO);
        if (extra != null) {
            imageInfos.addAll(extra);
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePager();
            }
        });
        root.addView(viewPager, new FrameLayout.LayoutParams(-1, -1));
        tvPager = newLabel(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        root.addView(tvPager, tvPager.getLayoutParams());

        String page = getIntent().getStringExtra("page");
        String type = getIntent().getStringExtra("type");
        if (page != null && ("4".equals(type) || "5".equals(type))) {
            TextView tvDelete = newLabel(Gravity.TOP | Gravity.END);
            tvDelete.setText("删除");
            tvDelete.setOnClickListener(v -> deleteCurrent(page, type));
            root.addView(tvDelete, tvDelete.getLayoutParams());
        }
        setContentView(root);
        viewPager.setCurrentItem(getIntent().getIntExtra(CURRENT_ITEM, 0), false);
        updatePager();
    }

    private TextView newLabel(int gravity) {
        TextView label = new TextView(this);
        label.setTextColor(Color.WHITE);
        label.setTextSize(16);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        label.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, gravity));
        return label;
    }

    private void updatePager() {
        tvPager.setText(imageInfos.isEmpty() ? "" : (viewPager.getCurrentItem() + 1) + "/" + imageInfos.size());
    }

    private void deleteCurrent(String page, String type) {
        if (imageInfos.isEmpty()) {
            return;
        }
        ImageInfo info = imageInfos.remove(viewPager.getCurrentItem());
        EventBus.getDefault().post(new NoteSignBean(page, info.getBigImageUrl(), type));
        if (imageInfos.isEmpty()) {
            finish();
            return;
        }
        viewPager.getAdapter().notifyDataSetChanged();
        updatePager();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageInfos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageInfo info = imageInfos.get(position);
            // A plain ImageView loaded straight through Glide, so there is no pinch zoom.
            // NineGridView instead shows each image in a zoomable PhotoView, loaded through its
            // configured ImageLoader.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(ImagePreviewActivity.this).load(info.getBigImageUrl());
            if (info.getThumbnailUrl() != null) {
                request = request.thumbnail(Glide.with(ImagePreviewActivity.this).load(info.getThumbnailUrl()));
            }
            request.into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // After a delete every page is rebuilt, so no page keeps a removed image.
            return POSITION_NONE;
        }
    }
}
