/*
 * Renders a string as a QR code Bitmap with ZXing. The short overload supplies UTF-8, error
 * correction level H, a margin of 2, and black on white. The full overload adds only the non-empty
 * hints, encodes the content to a BitMatrix, copies it row by row into an ARGB_8888 pixel array,
 * and builds the bitmap from it. It returns null instead of throwing for empty content, a
 * non-positive size or an encoding failure.
 */
package com.ralmetia.commmodule.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码生成工具类
 */
public class QrCodeUtils {

    public static Bitmap createQrCode(String content, int width, int height) {
        return createQrCode(content, width, height,
                "UTF-8", "H", "2",
                Color.BLACK, Color.WHITE);
    }

    /**
     * 生成二维码
     *
     * @param content                待编码的字符串
     * @param width                  生成的图片宽
     * @param height                 生成的图片高
     * @param character_set          编码字符集
     * @param error_correction_level 纠错级别
     * @param margin                 边距
     * @param color_black            黑块
     * @param color_white            白块
     * @return 位图 bitmap
     */
    public static Bitmap createQrCode(String content, int width, int height,
                                      String character_set, String error_correction_level,
                                      String margin,
                                      int color_black, int color_white) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 宽和高>0
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            /** 1.设置二维码相关配置*/
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            // 字符转码格式设置
            if (!TextUtils.isEmpty(character_set)) {
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            // 容错级别设置
            if (!TextUtils.isEmpty(error_correction_level)) {
                // The level is passed as a string and left to ZXing to interpret.
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction_level);
            }
            /** 空白边距设置*/
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }
            /** 3.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象*/
            BitMatrix matrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, width, height, hst);

            /** 4.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值*/
            int[] pixels = new int[width * height];
            // Pixels are stored row-major, so (x, y) lands at y × width + x: for width 200, point
            // (3, 2) is index 403. The array holds width × height ints, which is 40,000 for a 200
            // × 200 code.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (matrix.get(x, y)) {
                        //设置像素数组对应值为黑色
                        pixels[y * width + x] = color_black;
                    } else {
                        //设置像素数组对应值为白色
                        pixels[y * width + x] = color_white;
                    }
                }
            }
            /** 5.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象*/
            Bitmap bitmap = Bitmap.createBitmap(width,
                    height, Bitmap.Config.ARGB_8888);
            // The stride equals width because each row in the array is exactly width pixels long.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            // Only WriterException is caught; any other exception from encoding reaches the
            // caller.
            return null;
        }
    }
}
