/*
 * Builds QR code bitmaps and the picture cards that frame them, and saves a bitmap to storage as a
 * JPEG. createQRCode turns text into a black-and-white bitmap, optionally with a centered logo.
 * createPopupImage and createInviteImage draw such a bitmap, with a caption, on a white card whose
 * size is given in dp. saveBitmap writes out any of these bitmaps. The card text uses the
 * centered, dark gray paint from textPaint.
 */
package com.zalratec.qmzs.free.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalratec.qmzs.free.constant.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

/**
 * 二维码与邀请图片
 */
public class ZXingUtils {

    /**
     * A w×h QR code of content, black on white, with logo in its middle when there is one; null
     * when the content can't be encoded.
     */
    public static Bitmap createQRCode(String content, int w, int h, Bitmap logo) {
        try {
            // The hint sets the character set used to encode content; the writer stretches the
            // code to the requested size, so matrix cells map one to one onto the pixels read
            // below.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, w, h,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Row-major layout: pixel (x, y) is at index y * w + x, so with w = 200 the
                    // point (3, 2) is index 403.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
            if (logo != null) {
                // A bitmap built from a pixel array is immutable, so a mutable copy is needed
                // before a Canvas can draw the logo onto it.
                Bitmap withLogo = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                // The logo is scaled to a fifth of each side and drawn at two fifths, which
                // centers it: for w = 500 it is 100 px wide, from x = 200 to 300.
                new Canvas(withLogo).drawBitmap(Bitmap.createScaledBitmap(logo, w / 5, h / 5, true), w * 2 / 5f, h * 2 / 5f, null);
                return withLogo;
            }
            return bitmap;
        } catch (WriterException e) {
            LogUtils.error("ZXingUtils", e);
            return null;
        }
    }

    /**
     * The QR code on a white card with its caption, as the popup shows it.
     */
    public static Bitmap createPopupImage(Context context, Bitmap qr) {
        int margin = DensityUtil.dp2px(24);
        // One margin on each side horizontally but three vertically: above the code, below it, and
        // one more for the caption. If dp2px(24) is 72 and the code is 600 px, the card is
        // 744×816.
        Bitmap card = Bitmap.createBitmap(qr.getWidth() + margin * 2, qr.getHeight() + margin * 3, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(card);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(qr, margin, margin, null);
        Paint paint = textPaint(context, 14);
        // The paint centers the text on x, so half the card width centers the caption. The
        // baseline is 2.2 margins below the code's height, which is 1.2 margins below the code's
        // bottom edge, since the code starts one margin down.
        canvas.drawText("扫码一起读书", card.getWidth() / 2f, qr.getHeight() + margin * 2.2f, paint);
        return card;
    }

    /**
     * The invite picture: the inviter's avatar and name over the QR code; either picture may be
     * missing.
     */
    public static Bitmap createInviteImage(Context context, Bitmap qr, Bitmap head, String userName) {
        int width = DensityUtil.dp2px(300);
        int unit = DensityUtil.dp2px(16);
        // Laid out in 16 dp units on a card 300 dp wide and 450 dp high: the avatar sits from unit
        // 2 to 6, the name's baseline at unit 8, and the QR code starts at unit 10.
        Bitmap invite = Bitmap.createBitmap(width, width * 3 / 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(invite);
        canvas.drawColor(Color.WHITE);
        if (head != null) {
            // The avatar is a 4-unit square, centered horizontally by taking half of the width
            // that remains beside it.
            canvas.drawBitmap(Bitmap.createScaledBitmap(head, unit * 4, unit * 4, true), (width - unit * 4) / 2f, unit * 2, null);
        }
        canvas.drawText(StringUtils.nullToEmpty(userName) + " 邀请你一起读书", width / 2f, unit * 8, textPaint(context, 16));
        if (qr != null) {
            // Leaves 4 units on each side: a 300 dp card with 16 dp units gives a 172 dp square at
            // x = 64 dp, ending at 332 dp of the 450 dp height.
            int side = width - unit * 8;
            canvas.drawBitmap(Bitmap.createScaledBitmap(qr, side, side, true), unit * 4, unit * 10, null);
        }
        return invite;
    }

    /**
     * Writes bitmap as a JPEG to the qrcode folder on external storage under fileName ("/x.jpg").
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String fileName) {
        // "qrcode" is joined to fileName without a separator, so fileName must begin with one; an
        // existing file of that name is overwritten.
        File file = new File(Constants.externalStoragePath + File.separator + "qrcode" + fileName);
        // Creates the qrcode folder on the first save.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; JPEG keeps no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtils.error("ZXingUtils", e);
        }
    }

    private static Paint textPaint(Context context, int sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        // Sized through dp2px, like every other dimension on the cards.
        paint.setTextSize(DensityUtil.dp2px(sp));
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }
}
