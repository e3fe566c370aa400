package com.evnonex.funnyframesfunny;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Photo effects. Each one returns a new ARGB_8888 bitmap of the source's size, computed per pixel;
 * the source is left untouched and alpha is kept.
 */
public class Effects {

    /** Gives one output channel (0 red, 1 green, 2 blue) of a pixel from its red, green and blue. */
    interface Channel {
        /**
         * Results may be fractional or outside 0 to 255; map rounds and clamps them.
         */
        float value(int[] rgb, int c);
    }

    // Luminance weights of red, green and blue.
    private static final float LR = 0.213F, LG = 0.715F, LB = 0.072F;

    public static Bitmap doGreyscale(Bitmap src) {
        // Ignores c, so all channels match: pure red gives 0.299 * 255 = 76.2, stored as 76.
        return map(src, (rgb, c) -> 0.299F * rgb[0] + 0.587F * rgb[1] + 0.114F * rgb[2]);
    }

    public static Bitmap doinvert(Bitmap src) {
        return map(src, (rgb, c) -> 255 - rgb[c]);
    }

    public static Bitmap dohuefilter(Bitmap src) {
        // Pure red becomes (0, 91, 0): green 0.356 * 255 = 90.8, blue -146 clamps to 0.
        return matrix(src, hue(90));
    }

    public static Bitmap dobrihtness(Bitmap src) {
        return map(src, (rgb, c) -> rgb[c] + 60);
    }

    public static Bitmap docontrast(Bitmap src) {
        return map(src, (rgb, c) -> 1.5F * (rgb[c] - 128) + 128);
    }

    /** Blends the photo half way toward the colour that pure red turns into at hue degree. */
    public static Bitmap dotint(Bitmap src, int degree) {
        float[] m = hue(degree);
        // m[c * 3] is where pure red goes; at 0 degrees grey 101 gives 50.5 + 127.5 = 178, and 51.
        return map(src, (rgb, c) -> rgb[c] / 2F + 255 * m[c * 3] / 2);
    }

    public static Bitmap dosaturation(Bitmap src) {
        // s 1 keeps colours, 0 gives greys; (100, 150, 100) becomes (64, 164, 64).
        float s = 2F;
        return matrix(src, new float[] {
                LR + (1 - LR) * s, LG - LG * s, LB - LB * s,
                LR - LR * s, LG + (1 - LG) * s, LB - LB * s,
                LR - LR * s, LG - LG * s, LB + (1 - LB) * s });
    }

    /** Lowers each channel to the step of bitOffset at or below it. */
    public static Bitmap docolordepth(Bitmap src, int bitOffset) {
        // bitOffset 0 makes % throw; with 60, 100 gives 60 and 250 gives 240.
        return map(src, (rgb, c) -> rgb[c] - rgb[c] % bitOffset);
    }

    /** Each pixel becomes the average of the pixels within radius of it, in both directions. */
    public static Bitmap doblurimage(Bitmap src, int radius) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h], out = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                // A negative radius leaves n at 0 and r / n throws; edge windows are cut short.
                for (int j = Math.max(0, y - radius); j <= Math.min(h - 1, y + radius); j++) {
                    for (int i = Math.max(0, x - radius); i <= Math.min(w - 1, x + radius); i++) {
                        int p = px[j * w + i];
                        r += Color.red(p);
                        g += Color.green(p);
                        b += Color.blue(p);
                        n++;
                    }
                }
                out[y * w + x] = Color.argb(Color.alpha(px[y * w + x]), r / n, g / n, b / n);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    /** The 3x3 matrix that turns colours by degrees round the colour circle, keeping luminance. */
    private static float[] hue(float degrees) {
        float cos = (float) Math.cos(Math.toRadians(degrees)), sin = (float) Math.sin(Math.toRadians(degrees));
        // Rows sum to 1 at any angle, so greys stay grey; 0 degrees gives the identity.
        return new float[] {
                LR + cos * (1 - LR) - sin * LR, LG - cos * LG - sin * LG, LB - cos * LB + sin * (1 - LB),
                LR - cos * LR + sin * 0.143F, LG + cos * (1 - LG) + sin * 0.140F, LB - cos * LB - sin * 0.283F,
                LR - cos * LR - sin * (1 - LR), LG - cos * LG + sin * LG, LB + cos * (1 - LB) + sin * LB };
    }

    private static Bitmap matrix(Bitmap src, float[] m) {
        return map(src, (rgb, c) -> m[c * 3] * rgb[0] + m[c * 3 + 1] * rgb[1] + m[c * 3 + 2] * rgb[2]);
    }

    private static Bitmap map(Bitmap src, Channel channel) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        // rgb is reused for every pixel, so a Channel must not keep it.
        int[] rgb = new int[3];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            rgb[0] = Color.red(px[i]);
            rgb[1] = Color.green(px[i]);
            rgb[2] = Color.blue(px[i]);
            px[i] = Color.argb(Color.alpha(px[i]), clamp(channel.value(rgb, 0)),
                    clamp(channel.value(rgb, 1)), clamp(channel.value(rgb, 2)));
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
