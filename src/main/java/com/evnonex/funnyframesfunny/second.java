/*
 * Loads the photo whose path arrives in the "imagepath" intent extra, shows it in a SandboxView,
 * and lets the user put one of fifteen frame backgrounds around it and apply one of ten colour
 * effects, each picked from a horizontal gallery. onCreate decodes the photo once into
 * resizeimage: it samples the file down, scales the longer side to 500 pixels and applies the EXIF
 * rotation. Every effect is computed fresh from that base, so effects never stack. Share captures
 * the framed layout as a JPEG on external storage and opens the Photoshare activity with it.
 * Alongside this, native ads are loaded into a pulsing popup button that opens an overlay, and the
 * IsNativeAdVisible flag makes the galleries, buttons and share ignore input while the overlay is
 * open.
 */
package com.evnonex.funnyframesfunny;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.photo.sharekit.Photoshare;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Owns the editing screen's state: the base bitmap, the current effect bitmap, the chosen frame
 * drawable and the ad objects, all reached from the listeners set up in onCreate.
 */
public class second extends Activity {

    Button share;
    Button frames;
    Button fxbut;

    private Gallery frame;
    private Gallery effects;
    private Bitmap frame1shot_save;
    /**
     * Labels for the effect gallery, paired index by index with image_effects when rowItems is
     * built, so both arrays must keep the same length of ten.
     */
    public static final String[] titles = new String[] { "orginal", "Gray",
			"Invert", "Hue", "Bright", "Contrast", "Tint", "Blur",
			"Saturation", "ColorDepth" };
	/**
	 * Filled in onCreate with one RowItem per effect thumbnail and its title.
	 */
	private List<RowItem> rowItems;
    /**
     * The view that shows the photo inside the photo container; each effect choice replaces it
     * with a new instance built around the new bitmap.
     */
    private SandboxView sandview;
    /**
     * Looked up again on every share tap; its drawing cache is the picture that gets saved.
     */
    private View ownPhotoView;

    /**
     * Feeds the frame gallery from pics, building a fresh ImageView for each position it is asked
     * for.
     */
    class ImageAdapter extends BaseAdapter {
        private Context context;
        int imageBackground;

        public ImageAdapter(Context context) {
            this.context = context;
            // Reads the gallery item background from the theme; the TypedArray is recycled
            // straight away because it is a pooled object that must not be held.
            TypedArray attributes = obtainStyledAttributes(R.styleable.GalleryTheme);
            // getResourceId returns the second argument when the theme does not define the
            // attribute.
            this.imageBackground = attributes.getResourceId(R.styleable.GalleryTheme_android_galleryItemBackground, 1);
            attributes.recycle();
        }

        /**
         * One gallery item per entry in pics, so positions 0 to 14, which match the branches in
         * the frame click listener.
         */
        public int getCount() {
            return pics.length;
        }

        /**
         * The position itself serves as both item and id; no other data is attached to a frame.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView picturesView = new ImageView(context);
            picturesView.setImageResource(pics[position]);
            picturesView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
            picturesView.setBackgroundResource(imageBackground);

            return picturesView;
        }
    }

    /**
     * The frameLayout field holds the inflated native ad view while the overlay is open; it is
     * emptied each time the overlay closes.
     */
    FrameLayout frameLayout;
    /**
     * Scale animation that makes the ad popup button pulse; set to repeat forever in onCreate and
     * cancelled when the button is tapped.
     */
    Animation animation;
    /**
     * Parent of the ad overlay; its VISIBLE state is what onBackPressed checks to decide whether
     * back closes the ad or leaves the screen.
     */
    LinearLayout layoutContainer;
    ImageView popUpImageView;
    private LinearLayout requestPopup;

    private FrameLayout photo;

    /**
     * Layout whose background is set to the chosen frame drawable.
     */
    private FrameLayout frame1;
    private FrameLayout ownphoto;
    /**
     * Drawable of the chosen frame; share treats null as "no frame chosen yet" and asks the user
     * to pick one.
     */
    private Drawable images1;

    private RelativeLayout rel;
    /**
     * Absolute path of the last JPEG written by SaveImage; share reads it to build the file Uri.
     */
    private String shareImageFileName;
    Boolean code = false;
    boolean savedone = false;
    private String fieName1;
    private File imageFile;

    /**
     * Effect thumbnails; the clicked position in the effects gallery is the case number in its
     * switch, for example 3 picks the hue filter.
     */
    Integer[] image_effects = {R.drawable.orginal,R.drawable.gray,
            R.drawable.invert, R.drawable.hue,R.drawable.bright, R.drawable.contrast,
            R.drawable.tint,R.drawable.blur,R.drawable.saturation,
            R.drawable.colordepth };


    /**
     * Deletes depth first, removing children before their directory, because File.delete fails on
     * a directory that still has entries.
     */
    private void DeleteRecursive(File file) {

        if (file.isDirectory())
            for (File child : file.listFiles()) {
                // After a child is deleted, deleteFromGallery is asked to drop its media index
                // entry by the same path.
                DeleteRecursive(child);
                deleteFromGallery(child.getPath());
            }

        file.delete();
    }

    /**
     * Finds the MediaStore image row whose DATA column equals the path. If one matches, deleting
     * it by its content Uri removes the entry. Otherwise the file is deleted directly, which has
     * no effect when it is already gone, and ScanFile is handed the path and API level.
     */
    private void deleteFromGallery(String path) {
        long id = 0;
        String[] projection = { MediaStore.Images.Media._ID };
        String args[] = { path };
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = getContentResolver();
        // The path is bound to the "?" placeholder as an argument, so quotes or spaces in a file
        // name cannot break the selection.
        Cursor c = resolver.query(imageUri, projection, MediaStore.Images.Media.DATA + " = ?", args, null);
        if (c.moveToFirst()) {
            int idCol = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            id = c.getLong(idCol);
            resolver.delete(ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), null,
                    null);
        } else {
            File file = new File(path);
            file.delete();
            ScanFile scanfile = new ScanFile();
            scanfile.refreshGallery(this, path, currentApiVersion);

        }
        // The cursor is closed after either branch has run.
        c.close();

    }


    /**
     * Every back press first removes the temporary picture folder. If the ad overlay is open, back
     * closes it, requests a new ad and stays on the screen; otherwise it shows the interstitial if
     * one is ready and then leaves.
     */
    @Override
    public void onBackPressed() {

        // This removes only the "Funny Pic Frames Photo Pictures" subfolder; SaveImage writes to
        // the parent folder, so the JPEGs it saved stay on disk.
        String tempDirPath = Environment.getExternalStorageDirectory()
                + "/Funny Pic Frames Photo/Funny Pic Frames Photo Pictures/";

        try {
            File filedir = new File(tempDirPath);

            if (filedir.exists())
                DeleteRecursive(filedir);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // refreshAd runs before the overlay is hidden, so a new popup can appear once the next ad
        // arrives.
        if (layoutContainer.getVisibility() == View.VISIBLE) {
            refreshAd();
            frameLayout.removeAllViews();
            layoutContainer.setVisibility(View.GONE);
            IsNativeAdVisible =false;

        } else {
            // The interstitial is shown only if it had already finished loading; back never waits
            // for it, and super.onBackPressed finishes the activity either way.
            if (interstitialBackPress.isLoaded()) {
                interstitialBackPress.show();
            }
            super.onBackPressed();
        }
    }

    /**
     * Ad unit used by refreshAd for native ads; the app id below is passed to MobileAds.initialize
     * in onCreate.
     */
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    /**
     * Latest ad of each kind delivered by refreshAd; the popup click shows whichever one
     * isNativeInstall points to.
     */
    private NativeAppInstallAd adviewNative;
    private NativeContentAd adviewNativeContent;
    boolean isNativeInstall;
    /**
     * The device's SDK_INT, read in onCreate and passed on to ScanFile.refreshGallery.
     */
    private int currentApiVersion;
    /**
     * Default display, read in onCreate and used to size the ad media view.
     */
    Display display;

    /**
     * Binds the app-install layout's views to the ad as headline, body, call to action and icon,
     * then fills them with the ad's assets. It sizes the media view from the display and finally
     * registers the ad with the view. The close button inside the layout tears the overlay down
     * and asks for the next ad.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();
        // The lifecycle callback only calls the default onVideoEnd; nothing happens here when the
        // video ends.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

        // Closing clears the overlay and the IsNativeAdVisible flag before loading a new ad, so
        // the rest of the screen responds again at once.
        adView.findViewById(R.id.close_ad_popup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLayout.removeAllViews();
                layoutContainer.setVisibility(View.GONE);
                IsNativeAdVisible =false;
                refreshAd();
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        adView.getCallToActionView().setVisibility(View.VISIBLE);

        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

        // The media view spans the display's full width and 40% of its height, since dividing by
        // 2.5 equals multiplying by 0.4; a 1080 by 1920 display gives 1080 by 768.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = display.getWidth();
        layoutParams.height = (int) (display.getHeight()/2.5f);
        MediaView mediaview = adView.findViewById(R.id.popup_appinstall_image);
        mediaview.setLayoutParams(layoutParams);

        adView.setMediaView(mediaview);
        // setNativeAd is called last, after every asset view has been assigned, so the SDK sees
        // the complete view set when it registers the ad.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Builds a new AdLoader on each call that accepts either an app-install or a content ad.
     * Whichever arrives stores the ad, puts its icon or logo on the popup button and shows the
     * button with the pulsing animation. Load failures are ignored and not retried, so no new
     * popup appears in that case. It is called from onCreate and after every overlay close.
     */
    private void refreshAd() {
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), ADMOB_AD_UNIT_ID);

// OnAppInstallAdLoadedListener implementation.
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                // Recording the kind here lets the popup click inflate the layout that matches the
                // stored ad.
                isNativeInstall = true;
                // The icon drawable is cast to BitmapDrawable to get a bitmap for the popup
                // button.
                Bitmap icon = ((BitmapDrawable) appInstallAd.getIcon().getDrawable()).getBitmap();
                popUpImageView.setImageBitmap(icon);
                adviewNative = appInstallAd;
                requestPopup.setVisibility(View.VISIBLE);
                requestPopup.setEnabled(true);
                requestPopup.startAnimation(animation);
            }
        });

// OnContentAdLoadedListener implementation.
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                // Content ads may lack a logo, so the bundled ic_action_ads bitmap is the
                // fallback. The catch uses the same fallback when, for example, the logo drawable
                // is not a BitmapDrawable and the cast throws.
                isNativeInstall = false;
                Bitmap icon = null;
                try {
                    if (nativeContentAd.getLogo() != null && nativeContentAd.getLogo().getDrawable() != null) {

                        icon = ((BitmapDrawable) nativeContentAd.getLogo().getDrawable()).getBitmap();
                    }
                    if (icon == null) {
                        icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_ads);
                    }
                } catch (Exception e) {
                    if (icon == null) {
                        icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_ads);

                    }
                }


                popUpImageView.setImageBitmap(icon);

                adviewNativeContent = nativeContentAd;
                requestPopup.setVisibility(View.VISIBLE);
                requestPopup.setEnabled(true);
                requestPopup.startAnimation(animation);
            }
        });

        // Video creatives in the native ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // onAdFailedToLoad is left empty, so a failed request leaves the popup as it was and the
        // next attempt waits for the next refreshAd call.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Runs in a fixed order: layout and display size, ad SDK and popup setup, the first ad
     * request, the interstitial, the galleries, then the photo decode. If the decode fails, the
     * activity finishes before any click or touch listener is attached, so those listeners can
     * rely on resizeimage being non-null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        currentApiVersion = android.os.Build.VERSION.SDK_INT;
        setContentView(R.layout.framehome);

        display = getWindowManager().getDefaultDisplay();
        height = display.getHeight();
        width = display.getWidth();

        MobileAds.initialize(this, ADMOB_APP_ID);
        requestPopup = findViewById(R.id.popupButton);
        frameLayout = findViewById(R.id.popup_adplaceholder1);
        layoutContainer = findViewById(R.id.layoutContainer1);
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        popUpImageView = findViewById(R.id.popUpImageView);

        // The ad placeholder takes half the screen width and the full height, for example 540 by
        // 1920 on a 1080 by 1920 screen.
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(width / 2, height));
        // The overlay starts INVISIBLE rather than VISIBLE, so onBackPressed treats it as closed
        // until the popup is tapped.
        layoutContainer.setVisibility(View.INVISIBLE);
        // Repeating forever keeps the popup pulsing until its click handler cancels the animation.
        animation.setRepeatCount(Animation.INFINITE);


        refreshAd();
        share = findViewById(R.id.share);


        Bitmap shareIcon = BitmapFactory.decodeResource(getResources(), R.drawable.share);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The popup icon is a square whose side is the share icon's width less a fifth; a 100 px
        // wide share icon gives 100 - 20 = 80, so 80 by 80. Both sides use the width.
        layoutParams.width = shareIcon.getWidth() - shareIcon.getWidth()/5;
        layoutParams.height = shareIcon.getWidth() - shareIcon.getWidth()/5;

        popUpImageView.setLayoutParams(layoutParams);



        // The interstitial is requested once here; onBackPressed shows it only if this load has
        // finished by then.
        interstitialBackPress = new InterstitialAd(second.this);
        interstitialBackPress.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        interstitialBackPress.loadAd(new AdRequest.Builder().build());

        rel = findViewById(R.id.home);
        ownphoto = findViewById(R.id.ownphoto);
        frame1 = findViewById(R.id.Frame1);

        photo = findViewById(R.id.Framelayout2);

        frame = findViewById(R.id.ga);
        effects = findViewById(R.id.effect);

        // While the ad overlay is open, touches on the frame layout are consumed by returning
        // true; otherwise it returns false and they are handled as normal.
        frame1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (IsNativeAdVisible) {
                    return  true;
                }


                return false;
            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) effects
                .getLayoutParams();
        // Both galleries get a negative left margin of half the screen width, for example -540 px
        // on a 1080 px wide screen, which shifts them left by that amount.
        mlp.setMargins(-(metrics.widthPixels / 2), mlp.topMargin,
                mlp.rightMargin, mlp.bottomMargin);
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ViewGroup.MarginLayoutParams mlp1 = (ViewGroup.MarginLayoutParams) frame
                .getLayoutParams();
        mlp1.setMargins(-(metrics.widthPixels / 2), mlp1.topMargin,
                mlp1.rightMargin, mlp1.bottomMargin);
        frames = findViewById(R.id.frame);
        fxbut = findViewById(R.id.fx);
        share = findViewById(R.id.share);
        // Both galleries start hidden; the frame and fx buttons each reveal one and hide the
        // other.
        frame.setVisibility(View.GONE);
        effects.setVisibility(View.GONE);

        Display display = getWindowManager().getDefaultDisplay();
        height = display.getHeight();
        width = display.getWidth();


        // Screen width less 20 pixels, for example 1060 on a 1080 px wide screen.
        maxResolution = width - 20;

        rowItems = new ArrayList<RowItem>();


        // Pairs image_effects[i] with titles[i]; if the arrays ever differ in length, the catch
        // skips the unmatched entries instead of crashing.
        for (int i = 0; i < image_effects.length; i++) {

                try {
                    RowItem item = new RowItem(image_effects[i],titles[i]);
                    rowItems.add(item);
                }catch(ArrayIndexOutOfBoundsException e) {
          e.printStackTrace();
            }
        }

        frame.setAdapter(new ImageAdapter(this));
        effects.setAdapter(new effects(this));
        // When the extra is missing, ImagePath is null, no decode is attempted, resizeimage stays
        // null and the null check below ends the activity.
        ImagePath = getIntent().getStringExtra("imagepath");

        try {
            if (ImagePath != null) {

                // The order matters: getResizedOriginalBitmap reads Orientation, imagwidth and
                // imageheight, so those two calls must run before it.
                Orientation = getImageOrientation(ImagePath);
                getAspectRatio();
                resizeimage = getResizedOriginalBitmap();

            }

            // resizeimage is null when there was no path or the file could not be opened. A file
            // the decoder cannot read makes decodeStream return null; the following getWidth call
            // then throws and the generic catch below handles it.
            if (resizeimage == null) {

                Toast.makeText(getApplicationContext(), "Image format not supported", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

        } catch (OutOfMemoryError e) {
            Toast.makeText(getApplicationContext(), "Insufficient memory, please free some memory space", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Image format not supported", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }





        // The effect slot starts as a mutable copy of the base, so the first effect choice has a
        // bitmap to recycle.
        ImageEffect_one = resizeimage.copy(resizeimage.getConfig(), true);
        sandview = new SandboxView(getApplicationContext(), resizeimage);
        photo.addView(sandview);

        // The listener returns false in both branches, so it never consumes touches on the photo
        // container.
        photo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (IsNativeAdVisible) {
                    return  false;
                }

                return  false;
            }
        });


        // Shows the frame gallery and hides the effects gallery, unless the ad overlay is open.
        frames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (IsNativeAdVisible) {
                    return;
                }

                effects.setVisibility(View.GONE);
                frame.setVisibility(View.VISIBLE);

                tap = false;

            }
        });
        // Sets the chosen frame as frame1's background and hides the gallery. The non-null images1
        // it leaves behind is what share checks before saving.
        frame.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // This is the OnItemClickListener
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                if (IsNativeAdVisible) {
                    return;
                }

                tap = false;
                // Marks the sandbox view as touched and copies that flag into savedone.
                sandview.istouched = true;
                savedone = sandview.istouched;
                // Position p loads R.drawable.frame(p+1), for example position 4 loads frame5.
                // Each branch drops the old drawable reference and calls System.gc before loading
                // the new one.
                if (position == 0) {


                    if (images1 != null) {
                        images1 = null;
                        System.gc();

                    }

                    frame1.refreshDrawableState();
                    images1 = getResources().getDrawable(R.drawable.frame1);

                    frame1.setBackgroundDrawable(images1);
                    frame.setVisibility(View.GONE);

                }
                if (position == 1) {

                    if (images1 != null) {
                        images1 = null;
                        System.gc();
                    }

                    frame1.refreshDrawableState();
                    images1 = getResources().getDrawable(R.drawable.frame2);

                    frame1.setBackgroundDrawable(images1);
                    frame.setVisibility(View.GONE);


                }
                if (position == 2) {

                    if (images1 != null) {
                        images1 = null;
                        System.gc();
                    }

                    frame1.refreshDrawableState();
                    images1 = getResources().getDrawable(R.drawable.frame3);

                    frame1.setBackgroundDrawable(images1);
                    frame.setVisibility(View.GONE);


                }
                if (position == 3) {
                    if (images1 != null) {
                        images1 = null;
                        System.gc();
                    }

                    frame1.refreshDrawableState();
                    images1 = getResources().getDrawable(R.drawable.frame4);

                    frame1.setBackgroundDrawable(images1);
                    frame.setVisibility(View.GONE);


                }
                if (position == 4) {
                    if (images1 != null) {
                        images1 = null;
                        System.gc();
                    }

                    frame1.refreshDrawableState();
                    images1 = getResources().getDrawable(R.drawable.frame5);

                    frame1.setBackgroundDrawable(images1);
                    frame.setVisibility(View.GONE);


                }
                if (position == 5) {
                    if (images1 != null) {
                        images1 = null;
                        System.gc();
                    }

                    frame1.refreshDrawableState();
                    images1 = getResources().getDrawable(R.drawable.frame6);

                    frame1.setBackgroundDrawable(images1);
                    frame.setVisibility(View.GONE);


                }
                if (position == 6) {
                    if (images1 != null) {
                        images1 = null;
                        System.gc();
                    }

                    frame1.refreshDrawableState();
                    images1 = getResources().getDrawable(R.drawable.frame7);

                    frame1.setBackgroundDrawable(images1);
                    frame.setVisibility(View.GONE);


                }
                if (position == 7) {

                    if (images1 != null) {
                        images1 = null;
                        System.gc();
                    }

                    frame1.refreshDrawableState();
                    images1 = getResources().getDrawable(R.drawable.frame8);

                    frame1.setBackgroundDrawable(images1);
                    frame.setVisibility(View.GONE);
                }

                if (position == 8) {

                    if (images1 != null) {
                        images1 = null;
                        System.gc();
                    }

                    frame1.refreshDrawableState();
                    images1 = getResources().getDrawable(R.drawable.frame9);

                    frame1.setBackgroundDrawable(images1);
                    frame.setVisibility(View.GONE);
                }
                if (position == 9) {

                    if (images1 != null) {
                        images1 = null;
                        System.gc();
                    }

                    frame1.refreshDrawableState();
                    images1 = getResources().getDrawable(R.drawable.frame10);

                    frame1.setBackgroundDrawable(images1);
                    frame.setVisibility(View.GONE);
                }
                if (position == 10) {

                    if (images1 != null) {
                        images1 = null;
                        System.gc();
                    }

                    frame1.refreshDrawableState();
                    images1 = getResources().getDrawable(R.drawable.frame11);

                    frame1.setBackgroundDrawable(images1);
                    frame.setVisibility(View.GONE);
                }
                if (position == 11) {

                    if (images1 != null) {
                        images1 = null;
                        System.gc();
                    }

                    images1 = getResources().getDrawable(R.drawable.frame12);

                    frame1.setBackgroundDrawable(images1);
                    frame.setVisibility(View.GONE);
                }
                if (position == 12) {

                    if (images1 != null) {
                        images1 = null;
                        System.gc();
                    }

                    images1 = getResources().getDrawable(R.drawable.frame13);

                    frame1.setBackgroundDrawable(images1);
                    frame.setVisibility(View.GONE);
                }
                if (position == 13) {

                    if (images1 != null) {
                        images1 = null;
                        System.gc();
                    }

                    images1 = getResources().getDrawable(R.drawable.frame14);

                    frame1.setBackgroundDrawable(images1);
                    frame.setVisibility(View.GONE);
                }
                if (position == 14) {

                    if (images1 != null) {
                        images1 = null;
                        System.gc();
                    }

                    images1 = getResources().getDrawable(R.drawable.frame15);

                    frame1.setBackgroundDrawable(images1);
                    frame.setVisibility(View.GONE);
                }

            }
        });
        // Shows the effects gallery and hides the frame gallery, unless the ad overlay is open.
        fxbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (IsNativeAdVisible) {
                    return;
                }

                frame.setVisibility(View.GONE);
                effects.setVisibility(View.VISIBLE);



            }
        });


        // Each effect replaces the photo container's content with a new SandboxView built on a
        // bitmap derived from resizeimage, then hides the gallery. currenteffect is not always
        // position + 1: Bright sets 6, Contrast 7 and Saturation 5.
        effects.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // This is the OnItemClickListener
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                if (IsNativeAdVisible) {
                    return;
                }
                // Views still animating out of the container are dropped before the container is
                // emptied.
                photo.clearDisappearingChildren();
                switch(position) {

                    case 0:

                        // Case 0 shows resizeimage itself with no copy. ImageEffect_one keeps its
                        // last effect bitmap until another effect replaces it.
                        if (resizeimage != null) {
                            photo.removeAllViews();
                        }

                        currenteffect = 1;
                        sandview = new SandboxView(getApplicationContext(), resizeimage);
                        photo.addView(sandview);
                        effects.setVisibility(View.GONE);
                        break;

                    case 1:
                        // The previous effect bitmap is recycled before its SandboxView is
                        // removed. Both steps run inside this one click callback, so no frame is
                        // drawn in between.
                        if ((ImageEffect_one != null) && (!resizeimage.isRecycled())) {

                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();

                        }
                        photo.removeAllViews();

                        currenteffect = 2;
                        // All effect cases read from resizeimage, which is never recycled here, so
                        // choosing an effect twice gives the same result rather than applying it
                        // twice.
                        ImageEffect_one = Effects.doGreyscale(resizeimage);
                        sandview = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(sandview);
                        effects.setVisibility(View.GONE);
                        break;

                    case 2:
                        if ((ImageEffect_one != null) && (!ImageEffect_one.isRecycled())) {

                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();

                        }
                        photo.removeAllViews();
                        currenteffect = 3;
                        ImageEffect_one = Effects.doinvert(resizeimage);
                        sandview = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(sandview);
                        effects.setVisibility(View.GONE);
                        break;

                    case 3:
                        if ((ImageEffect_one != null) && (!ImageEffect_one.isRecycled())) {

                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();

                        }
                        photo.removeAllViews();
                        currenteffect = 4;
                        ImageEffect_one = Effects.dohuefilter(resizeimage);
                        sandview = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(sandview);
                        effects.setVisibility(View.GONE);
                        break;

                    case 4:
                        if ((ImageEffect_one != null) && (!ImageEffect_one.isRecycled())) {

                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();

                        }
                        photo.removeAllViews();
                        currenteffect = 6;
                        ImageEffect_one = Effects.dobrihtness(resizeimage);
                        sandview = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(sandview);
                        effects.setVisibility(View.GONE);
                        break;

                    case 5:
                        if ((ImageEffect_one != null) && (!ImageEffect_one.isRecycled())) {

                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();

                        }
                        photo.removeAllViews();
                        currenteffect = 7;
                        ImageEffect_one = Effects.docontrast(resizeimage);
                        sandview = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(sandview);
                        effects.setVisibility(View.GONE);
                        break;

                    case 6:
                        if ((ImageEffect_one != null) && (!ImageEffect_one.isRecycled())) {

                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();

                        }
                        photo.removeAllViews();

                        currenteffect = 8;
                        ImageEffect_one = Effects.dotint(resizeimage, 60);
                        sandview = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(sandview);
                        effects.setVisibility(View.GONE);
                        break;

                    case 7:
                        if ((ImageEffect_one != null) && (!ImageEffect_one.isRecycled())) {

                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();

                        }
                        photo.removeAllViews();

                        currenteffect = 9;
                        ImageEffect_one = Effects.doblurimage(resizeimage, 10);
                        sandview = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(sandview);
                        effects.setVisibility(View.GONE);
                        break;

                    case 8:
                        if ((ImageEffect_one != null) && (!ImageEffect_one.isRecycled())) {

                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();

                        }
                        photo.removeAllViews();

                        currenteffect = 5;
                        ImageEffect_one = Effects.dosaturation(resizeimage);
                        sandview = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(sandview);
                        effects.setVisibility(View.GONE);
                        break;

                    case 9:
                        if ((ImageEffect_one != null) && (!ImageEffect_one.isRecycled())) {

                            ImageEffect_one.recycle();
                            ImageEffect_one = null;
                            System.gc();

                        }
                        photo.removeAllViews();

                        currenteffect = 10;
                        ImageEffect_one = Effects.docolordepth(resizeimage, 60);
                        sandview = new SandboxView(getApplicationContext(), ImageEffect_one);
                        photo.addView(sandview);
                        effects.setVisibility(View.GONE);
                        break;

                }

            }
        });



        // Stops the pulse, hides the popup and raises IsNativeAdVisible. It then inflates the
        // layout that matches the stored ad kind, fills it and places it as the overlay's only
        // child.
        requestPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animation.cancel();
                animation.reset();
                // A parent still draws a GONE child that holds an animation, so it is detached.
                requestPopup.clearAnimation();
                requestPopup.setVisibility(View.GONE);
                requestPopup.setEnabled(false);
                NativeAdView showAdView;

                IsNativeAdVisible = true;
                layoutContainer.setVisibility(View.VISIBLE);

               // isNativeInstall comes from whichever listener in refreshAd fired last, so the
               // stored ad of that kind is the one shown.
               if (isNativeInstall) {
                    NativeAppInstallAdView inflatedView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_popup, null);
                    showAdView = inflatedView;
                    populateAppInstallAdView(adviewNative, inflatedView);
                } else {
                    NativeContentAdView inflatedContentView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_content_ads, null);
                    showAdView = inflatedContentView;
                    showNativeContentAd(adviewNativeContent, inflatedContentView);
                }

                // Old ad views are removed first, so the overlay never holds two ads.
                frameLayout.removeAllViews();
                frameLayout.addView(showAdView);
            }
        });

        // Saving needs a chosen frame; without one a dialog asks for it. With a frame, the
        // ownphoto layout is captured, written as a JPEG and handed to Photoshare as a file Uri.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (IsNativeAdVisible) {
                    return;
                }

                if (images1 == null) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(second.this);
                    builder.setMessage(
                            "Please select A Frame")
                            .setCancelable(false)
                            .setNegativeButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.cancel();
                                        }
                                    });

                    AlertDialog alert = builder.create();

                    alert.show();
                } else {

                    ownPhotoView = rel.findViewById(R.id.ownphoto);
                    // The drawing cache renders the ownphoto layout as one bitmap, holding both
                    // the frame background and the photo view. The cache is released in
                    // releaseCapture() after the save.
                    ownPhotoView.setDrawingCacheEnabled(true);

                     // The cached bitmap is kept in frame1shot_save until releaseCapture clears it
                     // and destroys the cache.
                     frame1shot_save = ownPhotoView.getDrawingCache();
                    // A random UUID name gives every save a new file, so earlier saves are not
                    // overwritten.
                    fieName1 = UUID.randomUUID().toString();
                    // Quality 100 is the highest JPEG quality that Bitmap.compress accepts.
                    boolean saved = SaveImage(fieName1, 100, frame1shot_save);

                        // The share screen opens only when the JPEG was written.
                        if(saved && shareImageFileName !=null) {
                            Intent intentShare = new Intent(second.this, Photoshare.class);

                            File photo = new File(shareImageFileName);

                            intentShare.setData(Uri.fromFile(photo));
                            startActivity(intentShare);
                        }

                }

            }
        });
    }
    /**
     * Writes the bitmap as JPEG into the app folder on external storage and asks the media scanner
     * to index it. Returns false when the file cannot be written.
     */
    public boolean SaveImage(String fileName, int quality, Bitmap frame1shot_save) {

        // mkdirs returns false when the folder already exists; that result is not checked, and a
        // folder that cannot be created shows up as an IOException when the file is opened.
        String dirName = Environment.getExternalStorageDirectory()
                .toString() + "/Funny Pic Frames Photo/";

        File f1 = new File(dirName);
        f1.mkdirs();

        try {

            // shareImageFileName is set before anything is written, so it is non-null even when
            // the write fails; the caller therefore also checks the returned flag.
            shareImageFileName = dirName + fileName +".jpg" ;
            imageFile = new File(dirName, fileName+".jpg");

            FileOutputStream imageOutputStream = new FileOutputStream(imageFile);

            BufferedOutputStream bos = new BufferedOutputStream(imageOutputStream);

            // The finally block closes the stream even if compress or flush throws, and the
            // IOException then reaches the outer catch.
            try {
                frame1shot_save.compress(Bitmap.CompressFormat.JPEG, quality, bos);

                bos.flush();
            } finally {
                bos.close();
            }


            String path[] = {imageFile.toString()};
            // The scan completion callback does nothing; the scan only makes the new file show up
            // in the media index.
            MediaScannerConnection.scanFile(this, path, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {

                }
            });

            // releaseCapture runs only on the success path, after the file has been written.
            releaseCapture();
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * For request code 30 this releases the captured bitmap and the drawing cache; other codes
     * only reach the default handling.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 30) {

            releaseCapture();

        }

    }
    /**
     * Acts only when a capture is held: it drops the bitmap reference and destroys ownphoto's
     * drawing cache, so the next share builds a fresh capture.
     */
    private void releaseCapture() {

        if (frame1shot_save != null) {
            frame1shot_save = null;
            ownphoto.clearDisappearingChildren();
            ownphoto.destroyDrawingCache();
            System.gc();

        }

    }

    /**
     * Binds the content-ad layout's title, body, image, action and logo views, fills them from the
     * ad and registers the ad last. Its close button clears the overlay and the flag, then
     * requests another ad.
     */
    private void showNativeContentAd(NativeContentAd nativeContentAd, NativeContentAdView contentView) {

        contentView.setHeadlineView(contentView.findViewById(R.id.contentAdsTitle));
        contentView.setBodyView(contentView.findViewById(R.id.contentAdsBody));
        contentView.setImageView(contentView.findViewById(R.id.contentAdsImage));
        contentView.setCallToActionView(contentView.findViewById(R.id.contentAction));
        contentView.setLogoView(contentView.findViewById(R.id.contentAdsLogo));

        contentView.findViewById(R.id.close_ad_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLayout.removeAllViews();
                layoutContainer.setVisibility(View.GONE);
                 IsNativeAdVisible =false;
                refreshAd();
            }
        });

        ((TextView) contentView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) contentView.getBodyView()).setText(nativeContentAd.getBody());
        contentView.getCallToActionView().setVisibility(View.VISIBLE);
        ((Button) contentView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) contentView.getCallToActionView()).setText(nativeContentAd.getCallToAction());


        NativeAd.Image logoImage = nativeContentAd.getLogo();


        // A content ad without a logo hides the logo view instead of leaving an empty image.
        if (logoImage == null) {
            contentView.getLogoView().setVisibility(View.GONE);
        } else {
            ((ImageView) contentView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            contentView.getLogoView().setVisibility(View.VISIBLE);
        }

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown; with no images the image view keeps whatever the inflated
        // layout gave it.
        if (images.size() > 0) {
            ((ImageView) contentView.getImageView()).setImageDrawable(images.get(0).getDrawable());

        }

        contentView.setNativeAd(nativeContentAd);
    }


    /**
     * Same pattern as ImageAdapter but backed by image_effects, so the effects gallery has ten
     * items whose positions match the switch cases.
     */
    class effects extends BaseAdapter {
        private Context context;
        int imageBackground;

        public effects(Context context) {

            this.context = context;
            TypedArray attributes = obtainStyledAttributes(R.styleable.GalleryTheme);
            // As with the frame adapter, the second argument is used only when the theme does not
            // define the attribute.
            this.imageBackground = attributes.getResourceId(R.styleable.GalleryTheme_android_galleryItemBackground, 2);
            attributes.recycle();
        }

        public int getCount() {
            return image_effects.length;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView picturesView = new ImageView(context);

            picturesView.setImageResource(image_effects[position]);
            picturesView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
            picturesView.setBackgroundResource(this.imageBackground);


            return picturesView;
        }
    }
    /**
     * Reads the EXIF orientation tag of the file at ImagePath and turns the three rotation values
     * into degrees. Normal, flipped or missing tags give 0, and an IOException also returns 0, so
     * the photo is then left unrotated.
     */
    private float getImageOrientation(String path) {

        float returnvalue = 0.0F;
        try {

            ExifInterface exif = new ExifInterface(ImagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                returnvalue = 90.0F;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                returnvalue = 180.0F;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                returnvalue = 270.0F;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return returnvalue;
    }

    /**
     * Decodes only the bounds and scales the longer side to 500 pixels with integer truncation. A
     * 4000 by 3000 photo gives a ratio of 1.333 and a target of 500 by 375; 3000 by 4000 gives 375
     * by 500. A square photo takes the else branch and becomes 500 by 500.
     */
    private void getAspectRatio() {

        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(ImagePath, options);
        float aspectRatio = (float) options.outWidth / (float) options.outHeight;

        // the longer side is scaled to 500 pixels
        if (aspectRatio > 1.0F) {
            imagwidth = 500;
            imageheight = (int) ((500.0F / aspectRatio));
        } else {
            imagwidth = (int) (500.0F * aspectRatio);
            imageheight = 500;
        }

    }

    /**
     * Two passes over the file: the first reads only the bounds, the second decodes with a
     * power-of-two sample size. A matrix then scales the result to exactly imagwidth by
     * imageheight and rotates it by Orientation.
     */
    private Bitmap getResizedOriginalBitmap() {

        try {

            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(ImagePath);
            BitmapFactory.decodeStream(boundsStream, null, options);
            boundsStream.close();

            int sampleSize = 1;
            int originalImage_width = options.outWidth;
            int originalImage_height = options.outHeight;
            int selectedImage_width = imagwidth;
            int selectedImage_height = imageheight;

            // Halves while the next halving would still be wider than the target. For 4000 wide
            // and a 500 target: 2000 > 500 gives sample 2, 1000 > 500 gives sample 4, and 500 >
            // 500 stops. The decode is then about 1000 by 750 and is scaled by 0.5.
            while (originalImage_width / 2 > selectedImage_width) {

                originalImage_width /= 2;
                originalImage_height /= 2;
                sampleSize *= 2;

            }

            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = sampleSize;
            // inScaled off stops density scaling, so the decoded size depends only on
            // inSampleSize.
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            FileInputStream imageStream = new FileInputStream(ImagePath);
            Bitmap fast_resized_bitmap = BitmapFactory.decodeStream(imageStream, null, options);
            imageStream.close();

            Matrix matrixForSize = new Matrix();
            float scaleX = (float) selectedImage_width / originalImage_width;
            float scaleY = (float) selectedImage_height / originalImage_height;

            // Scaling comes before rotation; a 90 or 270 degree turn swaps the sides, so 500 by
            // 375 comes out as 375 by 500.
            matrixForSize.postScale(scaleX, scaleY);
            matrixForSize.postRotate(Orientation);

            // The filter flag asks for bilinear filtering while scaling. The result is also kept
            // in the original field.
            original = Bitmap.createBitmap(fast_resized_bitmap, 0, 0, fast_resized_bitmap.getWidth(),
                    fast_resized_bitmap.getHeight(), matrixForSize, true);
            return original;
        } catch (IOException e) {
            // An IOException, such as an unreadable path, returns null, and onCreate then shows
            // "Image format not supported".
            return null;
        }
    }

    /**
     * The decoded, rotated base photo that every effect reads from and that case 0 shows as it is.
     */
    private Bitmap resizeimage = null;
    private Bitmap original = null;
    private Boolean tap = false;
    private float maxResolution = 0.0F;
    private String ImagePath;
    private float Orientation;
    private int imagwidth;
    private int imageheight;
    private int height;
    private int width;


    /**
     * The latest effect output, owned by this activity and recycled before each replacement.
     */
    private Bitmap ImageEffect_one = null;
    /**
     * Code of the last effect applied, set by the effects click handler.
     */
    private int currenteffect = 0;

    /**
     * Thumbnails for the frame gallery; entry i stands for the full drawable frame(i+1) that the
     * click listener loads.
     */
    Integer[] pics = { R.drawable.low1, R.drawable.low2, R.drawable.low3,
            R.drawable.low4, R.drawable.low5, R.drawable.low6, R.drawable.low7,
            R.drawable.low8, R.drawable.low9, R.drawable.low10,
            R.drawable.low11, R.drawable.low12, R.drawable.low13,
            R.drawable.low14, R.drawable.low15 };

    /**
     * Created and loaded in onCreate, shown at most on a back press that leaves the screen.
     */
    private InterstitialAd interstitialBackPress;

    // true while the native ad popup is shown; other interactions are blocked then
    private boolean IsNativeAdVisible = false;

}
