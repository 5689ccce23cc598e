/*
 * Captcha image generator kept as a lazily created singleton. getBitmap draws four random
 * characters, each with its own colour, skew and offset, plus four random lines on a 200 by 70
 * light grey bitmap. It stores the characters it drew, so getCode returns the text of the most
 * recent bitmap, or null before the first one. Input must be compared against getCode after the
 * matching getBitmap, because every call replaces the code.
 */
package com.zenlezo.tafenshop.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：每次getBitmap()生成新的4位验证码，getCode()返回最后一次生成的验证码
 */
public class Code {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int WIDTH = 200;
    private static final int HEIGHT = 70;
    private static Code instance;
    private final Random random = new Random();
    private String code;

    public static Code getInstance() {
        if (instance == null) {
            instance = new Code();
        }
        return instance;
    }

    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(42);
        paint.setFakeBoldText(true);
        paint.setStrokeWidth(2);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            char c = CHARS[random.nextInt(CHARS.length)];
            sb.append(c);
            paint.setColor(randomColor());
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            // Character i is drawn at an x from 15 + 45i to 24 + 45i and a baseline y from 45 to
            // 59; the fourth (i = 3) lands at x 150 to 159.
            canvas.drawText(String.valueOf(c), 15 + i * 45 + random.nextInt(10), 45 + random.nextInt(15), paint);
        }
        // 干扰线
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        // Set only after all four characters are drawn, so getCode matches the bitmap being
        // returned.
        code = sb.toString();
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Each channel is 0 to 159, keeping text and lines darker than the 238 grey background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
