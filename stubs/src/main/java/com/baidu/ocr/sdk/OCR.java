// Stand-in for the OCR service's client, written for this project from its callers.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

/**
 * No OCR service is reached and no image is read. initAccessToken answers at once, on the calling
 * thread, with the token set by setAccessTokenToGive (default "stand-in-token"; null gives onError).
 * recognizeIDCard answers on the main looper with the result set by setIdCardResult, or with
 * onError when none is set.
 */
public class OCR {
    public static final String DEFAULT_TOKEN = "stand-in-token";

    private static OCR instance;
    private static volatile String tokenToGive = DEFAULT_TOKEN;
    private static volatile IDCardResult idCardResult;
    private static volatile IDCardParams lastIdCardParams;

    private volatile String token;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * The context is ignored and nothing is fetched. The OCR library's initAccessToken reads the
     * app's licence file through the context and asks its server for the token, so a missing
     * licence or a network failure can never give onError here.
     */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        String given = tokenToGive;
        if (given == null) {
            listener.onError(new OCRError(110, "access token not granted"));
            return;
        }
        token = given;
        listener.onResult(new AccessToken(given));
    }

    /** The licence the camera's quality control is started with; the token once granted, else "". */
    public String getLicense() {
        return token == null ? "" : token;
    }

    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        lastIdCardParams = params;
        final IDCardResult result = idCardResult;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    listener.onResult(result);
                } else {
                    listener.onError(new OCRError(216633, "recognize id card error"));
                }
            }
        });
    }

    // ---- for tests ----

    /** The token initAccessToken gives from now on; null makes it answer onError. */
    public static void setAccessTokenToGive(String token) {
        tokenToGive = token;
    }

    /** What recognizeIDCard recognises from now on; null makes it answer onError. */
    public static void setIdCardResult(IDCardResult result) {
        idCardResult = result;
    }

    /** The parameters of the last recognizeIDCard call, or null. */
    public static IDCardParams getLastIdCardParams() {
        return lastIdCardParams;
    }
}
