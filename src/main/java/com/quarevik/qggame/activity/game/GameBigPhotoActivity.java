/*
 * Shows a full-screen, swipeable gallery of photos whose URLs and starting position come from the
 * launching intent. onCreate reads the intent and, only when the URL list is non-empty, builds one
 * image view per URL into a ViewPager and a matching row of dot indicators. The currently shown
 * position is marked by the single disabled dot, and currentIndex records which one that is.
 * selectDot moves that mark and keeps currentIndex in step. Each photo carries a
 * GameBigPhotoCloseListener bound to this activity.
 */
package com.quarevik.qggame.activity.game;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SplashActivity;
import com.quarevik.qggame.adapter.ViewPagerAdapter;
import com.quarevik.qggame.imagecache.ImageLoader;
import com.quarevik.qggame.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.world.framework.FrameworkService;
import app.world.logger.Logger;

public class GameBigPhotoActivity extends Activity {

    /**
     * One image view per URL, in URL order, so page i shows photoUrls.get(i).
     */
    private List<View> views = new ArrayList<>();
    private List<String> photoUrls = new ArrayList<>();
    private ImageLoader service;
    private ViewPagerAdapter adapter;
    private ViewPager viewPager;
    private int startIndex; // Starting image index
    private ImageView[] dots; // Gallery dot indicators
    private View dotContainer;
    private int currentIndex; // Index of currently selected dot
    /**
     * Edge effects read from the pager by reflection; both stay null if that lookup fails.
     */
    private EdgeEffectCompat leftEdge;
    private EdgeEffectCompat rightEdge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, // Full screen
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game_big_photo);

        initService();
        readIntent();
    }

    private void initService() {
        FrameworkService service0 = FrameworkService.getInstance();
        service = service0.getModel(ImageLoader.class);
    }

    private void readIntent() {
        Intent intent = this.getIntent();
        photoUrls = intent.getStringArrayListExtra("gamephoto");
        startIndex = intent.getIntExtra("photoindex", 0);
        // A missing or empty URL list leaves the pager, the views and the dots array unbuilt.
        if (photoUrls != null && photoUrls.size() > 0) {
            initPager();
        }
    }

    private void initPager() {
        // Use pager holding gallery image components
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Use linear layout to hold small dots
        dotContainer = (View) findViewById(R.id.ll);

        // Add image information to image list
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < photoUrls.size(); i++) {
            SimpleDraweeView iv = new SimpleDraweeView(this);
            GenericDraweeHierarchy hierarchy = iv.getHierarchy();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY); // Stretch image to fill the view
            hierarchy.b(getResources().getDrawable(R.mipmap.game_detail_default));
            iv.setLayoutParams(params);
            iv.setImageURI(Uri.parse(photoUrls.get(i))); // Load image
            iv.setOnClickListener(new GameBigPhotoCloseListener(this));
            views.add(iv);
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        adapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the index maps onto an existing page; startIndex is 0 when the
        // intent carries no photoindex.
        viewPager.setCurrentItem(startIndex);
        viewPager.setOnPageChangeListener(new GameBigPhotoPageListener(this));
        try {
            // These private ViewPager fields are looked up by name; if either is absent,
            // getDeclaredField throws, the catch below logs it, and leftEdge and rightEdge stay
            // null.
            Field libLeftField = viewPager.getClass().getDeclaredField("mLeftEdge"); // Left boundary effect
            Field libRightField = viewPager.getClass().getDeclaredField("mRightEdge"); // Right boundary effect
            if (libLeftField != null && libRightField != null) {
                libLeftField.setAccessible(true);
                libRightField.setAccessible(true);
                this.leftEdge = (EdgeEffectCompat) libLeftField.get(viewPager);
                this.rightEdge = (EdgeEffectCompat) libRightField.get(viewPager);
            }
        } catch (Exception e) {
            Logger.e(SplashActivity.class, "GameBigPhotoActivity error :" + e.getMessage());
        }

        initDots();
    }

    /**
     * Select the dot at the specified pager index
     * (automatically unselect previously selected dot)
     *
     * @param index - index of dot to select
     */
    final void selectDot(int index) {
        // Indices outside 0..size-1 are ignored; with three photos, both -1 and 3 return here.
        if (index < 0 || index > photoUrls.size() - 1) {
            return; // Ignore invalid index
        }
        // Reselecting the current dot returns early, so the swap below never touches the same dot
        // twice.
        if (currentIndex == index) {
            return;
        }
        // Example: with currentIndex 0, selectDot(2) disables dot 2 to show it as selected,
        // re-enables dot 0, then records 2.
        if (dots[index] != null && dots[currentIndex] != null) {
            dots[index].setEnabled(false);
            dots[currentIndex].setEnabled(true);
        }

        currentIndex = index;
    }

    private void initDots() {
        LinearLayout dotsLayout = (LinearLayout) findViewById(R.id.ll);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // One dot per URL, so dot i pairs with page i.
        dots = new ImageView[photoUrls.size()];
        for (int i = 0; i < photoUrls.size(); i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.dot));
            dots[i].setLayoutParams(layoutParams);
            dots[i].setPadding(Utils.dp2px(15.0F), Utils.dp2px(15.0F), Utils.dp2px(15.0F), Utils.dp2px(15.0F));
            dotsLayout.addView(dots[i]);
            if (dots[i] != null) {
                dots[i].setEnabled(true); // Enable the dot, indicating that it is not the current dot
                dots[i].setTag(i); // Add tag to dot
            }
        }

        // startIndex must lie inside the URL list because it indexes dots directly; from here on,
        // the dot at currentIndex is the only disabled one.
        currentIndex = startIndex;
        dots[currentIndex].setEnabled(false); // Current indicator selected
    }

}
