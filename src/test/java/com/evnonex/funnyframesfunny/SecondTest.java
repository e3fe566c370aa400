/*
 * Drives the activity second on JPEG photos written to external storage, checking what it shows,
 * saves, deletes and starts, and checks Effects directly on one-pixel and four-pixel bitmaps with
 * worked numbers. Every activity test goes through start, which runs queued main-looper work so
 * that ad delivery and posted view changes have happened before any assertion. The shown photo is
 * read from the SandboxView's private field rather than from the screen. The ad to deliver is
 * static state: popup tests set it before start, and noAd clears it after each test.
 */
package com.evnonex.funnyframesfunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.photo.sharekit.Photoshare;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SecondTest {

    private final File storage = Environment.getExternalStorageDirectory();
    /**
     * The folder the activity saves shared pictures into; the share test expects it absent until a
     * frame is picked, and the back test expects one subfolder of it to be wiped.
     */
    private final File saved = new File(storage, "Funny Pic Frames Photo");

    @After
    public void noAd() {
        // The served ad sits in a static field, so without this reset an ad handed out by one test
        // would reach the loads of later tests.
        AdLoader.serve(null);
    }

    /** Writes a JPEG photo, red on its left half and blue on its right, with an EXIF orientation. */
    private String photo(int w, int h, int orientation) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLUE);
        // After the blue fill, the clip limits the red fill to columns below w / 2, so for a width
        // of 800, columns 0 to 399 are red.
        canvas.clipRect(0, 0, w / 2, h);
        canvas.drawColor(Color.RED);
        // Every call reuses this file name, so each new photo replaces the last.
        File file = new File(storage, "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 shifts colours slightly, which is why the checks use assertNear
            // or loose thresholds.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The orientation tag is written into the already compressed file, since compress stores
        // no EXIF; saveAttributes rewrites the file in place.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file.getPath();
    }

    private second start(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), second.class).putExtra("imagepath", path);
        second activity = Robolectric.buildActivity(second.class, intent).setup().get();
        // Idling runs work posted during setup, including the ad loader's delivery, so the popup
        // state is settled when start returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Bitmap shown(second activity) {
        View sandview = ((ViewGroup) activity.findViewById(R.id.Framelayout2)).getChildAt(0);
        // The private bitmap of the SandboxView is the photo as the activity prepared it: scaled,
        // turned by EXIF and with any effect applied.
        return ReflectionHelpers.getField(sandview, "bitmap");
    }

    /** JPEG leaves each colour channel within a few steps of the drawn one. */
    private static void assertNear(int expected, int actual) {
        // Shifts 0, 8 and 16 compare blue, green and red, leaving alpha unchecked; for a drawn 255
        // the read value must be at least 231.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals((expected >> shift) & 0xFF, (actual >> shift) & 0xFF, 24);
        }
    }

    private static void click(second activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets any work the click posted run before the caller checks
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(second activity, int galleryId, int position) {
        ((Gallery) activity.findViewById(galleryId)).performItemClick(null, position, position);
    }

    @Test
    public void opensPhotoScaledAndTurned() throws Exception {
        Bitmap shown = shown(start(photo(800, 600, ExifInterface.ORIENTATION_NORMAL)));
        // An 800 by 600 photo comes out 500 by 375: both sides scaled by 0.625, keeping the 4:3
        // shape.
        assertEquals(500, shown.getWidth());
        assertEquals(375, shown.getHeight());
        // Point 100, 180 lies in the red left half of the scaled picture, whose red columns run
        // below 250.
        assertNear(Color.RED, shown.getPixel(100, 180));

        shown = shown(start(photo(800, 600, ExifInterface.ORIENTATION_ROTATE_90)));
        // ORIENTATION_ROTATE_90 calls for a quarter turn clockwise, so the sizes swap to 375 by
        // 500 and the red left half becomes the top half, where point 180, 100 sits with y below
        // 250.
        assertEquals(375, shown.getWidth());
        assertEquals(500, shown.getHeight());
        assertTrue(Color.red(shown.getPixel(180, 100)) > 200);

        second missing = start(new File(storage, "none.jpg").getPath());
        // A path with no file behind it makes the activity finish during setup and toast the
        // message checked next.
        assertTrue(missing.isFinishing());
        assertEquals("Image format not supported", ShadowToast.getTextOfLatestToast());
    }

    /** Sends a touch event with one pointer per x, y pair to the view. */
    private static void touch(View view, int action, float... xy) {
        // Each two numbers become one pointer, so four numbers give two pointers, with ids 0 and 1
        // equal to their index.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down and event times are equal; the arguments after coords are meta state, button state,
        // x and y precision, device id, edge flags, source and flags.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** The first and last columns that the photo covers on the middle row of what the view draws. */
    private static int[] drawnColumns(View view) {
        // A new bitmap starts fully transparent, so any middle-row column with alpha above zero
        // was painted by the view.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        int first = -1, last = -1;
        for (int x = 0; x < drawn.getWidth(); x++) {
            if (Color.alpha(drawn.getPixel(x, drawn.getHeight() / 2)) != 0) {
                last = x;
                first = first < 0 ? x : first;
            }
        }
        // Both stay -1 when nothing was painted on that row.
        return new int[] { first, last };
    }

    @Test
    public void fingersDragAndPinchThePhoto() throws Exception {
        second activity = start(photo(800, 600, ExifInterface.ORIENTATION_NORMAL));
        View ownphoto = activity.findViewById(R.id.ownphoto);
        View sandview = ((ViewGroup) activity.findViewById(R.id.Framelayout2)).getChildAt(0);
        int[] before = drawnColumns(sandview);

        // Touches go to ownphoto, yet the checks read what the SandboxView draws and its istouched
        // flag, so ownphoto's touches must reach it.
        touch(ownphoto, MotionEvent.ACTION_DOWN, 100, 100);
        // The move keeps the one finger of the down, so the photo shifts 140 - 100 = 40 across and
        // 20 down, and its first column moves by 40.
        touch(ownphoto, MotionEvent.ACTION_MOVE, 140, 120);
        touch(ownphoto, MotionEvent.ACTION_UP, 140, 120);
        int[] dragged = drawnColumns(sandview);
        assertEquals(before[0] + 40, dragged[0]);
        assertTrue(((SandboxView) sandview).istouched);

        // A new down only sets the starting point; with the second finger down too, the centre is
        // 120, 150, the distance 80 and the angle 0.
        touch(ownphoto, MotionEvent.ACTION_DOWN, 80, 150);
        // The action carries pointer index 1 in its upper bits, marking the second pointer as the
        // one that went down.
        touch(ownphoto, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 80, 150, 160, 150);
        // Both fingers move in by 20: the centre stays at 120, the distance falls from 80 to 40
        // and the angle stays 0, so the photo scales by 0.5 about the centre with no shift or
        // turn.
        touch(ownphoto, MotionEvent.ACTION_MOVE, 100, 150, 140, 150);
        int[] pinched = drawnColumns(sandview);
        // The drawn span halves; the tolerance of 2 absorbs rounding at the edges.
        assertEquals((before[1] - before[0]) / 2, pinched[1] - pinched[0], 2);
    }

    @Test
    public void pickedFrameLiesOverThePhoto() throws Exception {
        second activity = start(photo(800, 600, ExifInterface.ORIENTATION_NORMAL));
        Gallery frames = activity.findViewById(R.id.ga);
        click(activity, R.id.frame);
        assertEquals(View.VISIBLE, frames.getVisibility());
        assertEquals(15, frames.getAdapter().getCount());
        // The opened gallery's left margin is minus half the screen width.
        assertEquals(-activity.getResources().getDisplayMetrics().widthPixels / 2,
                ((ViewGroup.MarginLayoutParams) frames.getLayoutParams()).leftMargin);

        pick(activity, R.id.ga, 2);
        Bitmap background = ((BitmapDrawable) activity.findViewById(R.id.Frame1).getBackground()).getBitmap();
        // sameAs needs equal size and pixels, so position 2, the third item, must set the decoded
        // frame3 as the background.
        assertTrue(background.sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.frame3)));
        assertEquals(View.GONE, frames.getVisibility());
    }

    @Test
    public void effectsAreComputedFromTheUneditedPhoto() throws Exception {
        second activity = start(photo(800, 600, ExifInterface.ORIENTATION_NORMAL));
        // Captured before any effect; the effects build new bitmaps, so this stays the unedited
        // photo.
        Bitmap original = shown(activity);
        click(activity, R.id.fx);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.effect).getVisibility());

        pick(activity, R.id.effect, 2);
        assertTrue(shown(activity).sameAs(Effects.doinvert(original)));
        assertEquals(View.GONE, activity.findViewById(R.id.effect).getVisibility());
        pick(activity, R.id.effect, 1);
        // Greyscale after invert must equal greyscale of the original, not of the inverted
        // picture, so each effect starts from the unedited photo.
        assertTrue(shown(activity).sameAs(Effects.doGreyscale(original)));
        // Position 0 brings the unedited photo back.
        pick(activity, R.id.effect, 0);
        assertTrue(shown(activity).sameAs(original));
    }

    private static int effect(Bitmap result) {
        return result.getPixel(0, 0);
    }

    @Test
    public void effectRules() {
        Bitmap source = Bitmap.createBitmap(new int[] { Color.rgb(255, 0, 0) }, 1, 1, Bitmap.Config.ARGB_8888);
        // Greyscale of pure red is 0.299 * 255 = 76.2, rounded to 76 in all three channels.
        assertEquals(Color.rgb(76, 76, 76), effect(Effects.doGreyscale(source)));
        assertEquals(Color.rgb(0, 255, 255), effect(Effects.doinvert(source)));
        // Hue 90 has cos 0 and sin 1: red gets 0.213 - 0.213 = 0, green 0.213 + 0.143 = 0.356
        // times 255 = 90.8, so 91, and blue 0.213 - 0.787, below zero and clamped to 0.
        assertEquals(Color.rgb(0, 91, 0), effect(Effects.dohuefilter(source)));
        // The source is still pure red after three effects, so none wrote into it.
        assertEquals(Color.rgb(255, 0, 0), effect(source));

        Bitmap blue = Bitmap.createBitmap(new int[] { Color.rgb(100, 150, 250) }, 1, 1, Bitmap.Config.ARGB_8888);
        // Adding 60 gives 160, 210 and 310, and 310 is clamped to 255.
        assertEquals(Color.rgb(160, 210, 255), effect(Effects.dobrihtness(blue)));
        // Contrast 1.5 about 128: 100 gives -42 + 128 = 86, 150 gives 33 + 128 = 161, and 250
        // gives 311, clamped to 255.
        assertEquals(Color.rgb(86, 161, 255), effect(Effects.docontrast(blue)));
        // Steps of 60 drop 100 to 60, 150 to 120 and 250 to 240.
        assertEquals(Color.rgb(60, 120, 240), effect(Effects.docolordepth(blue, 60)));
        Bitmap dark = Bitmap.createBitmap(new int[] { Color.rgb(101, 101, 101) }, 1, 1, Bitmap.Config.ARGB_8888);
        // Hue 0 is the identity, so pure red stays red: red is 101 / 2 + 255 / 2 = 178, and green
        // and blue are 50.5, which Math.round takes to 51.
        assertEquals(Color.rgb(178, 51, 51), effect(Effects.dotint(dark, 0)));

        Bitmap green = Bitmap.createBitmap(new int[] { Color.rgb(100, 150, 100) }, 1, 1, Bitmap.Config.ARGB_8888);
        // Saturation 2: red is 1.787 * 100 - 0.715 * 150 - 0.072 * 100 = 64.25 and green is -21.3
        // + 1.285 * 150 - 7.2 = 164.25, giving 64 and 164.
        assertEquals(Color.rgb(64, 164, 64), effect(Effects.dosaturation(green)));

        Bitmap halfSeen = Bitmap.createBitmap(new int[] { Color.argb(128, 0, 0, 0) }, 1, 1, Bitmap.Config.ARGB_8888);
        // Alpha 128 passes through unchanged while the colour is inverted.
        assertEquals(128, Color.alpha(effect(Effects.doinvert(halfSeen))));

        Bitmap row = Bitmap.createBitmap(new int[] { Color.rgb(0, 0, 0), Color.rgb(90, 90, 90), Color.rgb(180, 180, 180),
                Color.rgb(0, 0, 0) }, 4, 1, Bitmap.Config.ARGB_8888);
        // With radius 1 the window is cut at the row's ends: pixel 0 averages 0 and 90 to 45,
        // pixel 1 averages 0, 90 and 180 to 90, and pixel 3 averages 180 and 0 to 90.
        Bitmap blurred = Effects.doblurimage(row, 1);
        assertEquals(Color.rgb(45, 45, 45), blurred.getPixel(0, 0));
        assertEquals(Color.rgb(90, 90, 90), blurred.getPixel(1, 0));
        assertEquals(Color.rgb(90, 90, 90), blurred.getPixel(3, 0));
    }

    @Test
    public void backWipesThePicturesFolderOnly() throws Exception {
        second activity = start(photo(800, 600, ExifInterface.ORIENTATION_NORMAL));
        File pictures = new File(saved, "Funny Pic Frames Photo Pictures");
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.RELATIVE_PATH, "Funny Pic Frames Photo/Funny Pic Frames Photo Pictures/");
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "listed.jpg");
        // Inserting the row and reading back its DATA column gives the file path the media store
        // assigned to it.
        Cursor cursor = activity.getContentResolver().query(activity.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row), new String[] { MediaStore.Images.Media.DATA }, null, null, null);
        assertTrue(cursor.moveToFirst());
        File listed = new File(cursor.getString(0)), unlisted = new File(pictures, "unlisted.jpg");
        cursor.close();
        File kept = new File(saved, "kept.jpg");
        // && stops at the first false, and createNewFile is false for a file that already exists,
        // so all four must be created fresh.
        assertTrue(pictures.mkdirs() && listed.createNewFile() && unlisted.createNewFile() && kept.createNewFile());

        activity.onBackPressed();
        assertFalse(pictures.exists());
        cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media.DATA + " = ?", new String[] { listed.getPath() }, null);
        // The listed file's media store row must be gone as well as the folder.
        assertEquals(0, cursor.getCount());
        cursor.close();
        // The unlisted file has no row, so its path goes to the media scanner, while the listed
        // one is not rescanned.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(unlisted.getPath()));
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(listed.getPath()));
        // A file in the saved folder itself, outside the subfolder, survives, and back also
        // finishes the activity.
        assertTrue(kept.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSavesFrameOverPhotoAndHandsItOn() throws Exception {
        second activity = start(photo(800, 600, ExifInterface.ORIENTATION_NORMAL));
        click(activity, R.id.share);
        // With no frame picked, share shows an alert and writes nothing.
        assertEquals("Please select A Frame", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(saved.exists());

        pick(activity, R.id.ga, 0);
        click(activity, R.id.share);
        File[] jpegs = saved.listFiles();
        assertEquals(1, jpegs.length);
        // The one saved file is handed to the media scanner, and it is as wide as ownphoto.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(jpegs[0].getPath()));
        Bitmap jpeg = BitmapFactory.decodeFile(jpegs[0].getPath());
        View ownphoto = activity.findViewById(R.id.ownphoto);
        assertEquals(ownphoto.getWidth(), jpeg.getWidth());
        Bitmap frame = BitmapFactory.decodeResource(activity.getResources(), R.drawable.frame1);
        // Near the corner the frame's own pixel shows, so the frame lies over the photo.
        assertNear(frame.getPixel(0, 0), jpeg.getPixel(2, 2));
        // A quarter in from the left at mid height, the red half of the photo shows through.
        assertNear(Color.RED, jpeg.getPixel(jpeg.getWidth() / 4, jpeg.getHeight() / 2));

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Photoshare.class.getName(), share.getComponent().getClassName());
        assertEquals(Uri.fromFile(jpegs[0]), share.getData());
        Photoshare photoshare = Robolectric.buildActivity(Photoshare.class, share).setup().get();
        // Photoshare starts an intent that carries the send intent in EXTRA_INTENT, as a chooser
        // does, and the send streams the same file.
        Intent send = shadowOf(photoshare).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(jpegs[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private static NativeAd.Image image(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // A solid 8 by 8 picture wrapped as an ad image, so the shown icon can be compared with
        // sameAs.
        return new NativeAd.Image(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap));
    }

    private static String text(View adView, int id) {
        return ((TextView) adView.findViewById(id)).getText().toString();
    }

    @Test
    public void appInstallAdPopupBlocksTheEditorUntilClosed() throws Exception {
        NativeAd.Image icon = image(Color.GREEN);
        // The ad is served before start, because a load reads the served ad at the moment loadAd
        // is called.
        AdLoader.serve(new NativeAppInstallAd("Headline", "Body", "Install", icon));
        second activity = start(photo(800, 600, ExifInterface.ORIENTATION_NORMAL));
        View popup = activity.findViewById(R.id.popupButton);
        assertEquals(View.VISIBLE, popup.getVisibility());
        Bitmap shownIcon = ((BitmapDrawable) ((android.widget.ImageView) activity.findViewById(R.id.popUpImageView)).getDrawable()).getBitmap();
        assertTrue(shownIcon.sameAs(((BitmapDrawable) icon.getDrawable()).getBitmap()));

        click(activity, R.id.popupButton);
        // Clicking the button clears its animation and opens the ad in the placeholder with the
        // ad's texts.
        assertNull(popup.getAnimation());
        ViewGroup placeholder = activity.findViewById(R.id.popup_adplaceholder1);
        View adView = placeholder.getChildAt(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutContainer1).getVisibility());
        assertEquals("Headline", text(adView, R.id.popup_appinstall_headline));
        assertEquals("Body", text(adView, R.id.popup_appinstall_body));
        assertEquals("Install", text(adView, R.id.popup_appinstall_call_to_action));
        // While the ad is open, the frame button does not open the frame gallery.
        click(activity, R.id.frame);
        assertEquals(View.GONE, activity.findViewById(R.id.ga).getVisibility());

        adView.findViewById(R.id.close_ad_popup).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.layoutContainer1).getVisibility());
        assertEquals(0, placeholder.getChildCount());
        // The button returns only after idling, so its return is posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, popup.getVisibility());
        click(activity, R.id.frame);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ga).getVisibility());
    }

    @Test
    public void contentAdPopupClosesOnBack() throws Exception {
        // The null fourth argument gives the ad no logo, so the logo view must be hidden.
        AdLoader.serve(new NativeContentAd("Title", "Text", "Open", null, Collections.singletonList(image(Color.CYAN))));
        second activity = start(photo(800, 600, ExifInterface.ORIENTATION_NORMAL));
        click(activity, R.id.popupButton);
        View adView = ((ViewGroup) activity.findViewById(R.id.popup_adplaceholder1)).getChildAt(0);
        assertEquals("Title", text(adView, R.id.contentAdsTitle));
        assertEquals(View.GONE, adView.findViewById(R.id.contentAdsLogo).getVisibility());

        // With the ad open, back closes it instead of finishing the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.layoutContainer1).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noAdKeepsThePopupHidden() throws Exception {
        second activity = start(photo(800, 600, ExifInterface.ORIENTATION_NORMAL));
        // With no ad served the load reports no fill, and the popup button stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.popupButton).getVisibility());
    }
}
