/*
 * Lets the user replace their stored face photo by taking a picture or picking one from the
 * gallery, cropping it to 3:4, previewing it and then uploading it. Tapping the image container
 * opens a dialog whose two listeners start either the camera (request 1) or the gallery picker
 * (request 3). Both results feed cropImage, and the crop result (request 2) is decoded into the
 * preview. The fields captureUri, captureFile, cropUri and cropFile carry state between these
 * separate result callbacks. The confirm button hands cropFile to FaceRecordPresenter; before any
 * crop it is still null, and the upload then returns without doing anything.
 */
package cn.ralmetia.lizeapp.ui.setting.facepic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.databinding.ActivityFaceRecordBinding;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.utils.DialogUtil;
import cn.ralmetia.lizeapp.utils.ImageLoader2;
import com.ralmetia.commmodule.utils.UserSession;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FaceRecordActivity extends BaseActivity implements View.OnClickListener{

    /**
     * captureUri is the image the crop step reads: the camera's output file, or the picked image's
     * URI after a gallery pick; cropUri is where the crop app writes its result.
     */
    private Uri captureUri, cropUri;
    /**
     * cropFile stays null until cropImage first runs; onClick passes it as-is to the upload.
     */
    private File captureFile,cropFile;
    /**
     * Built once in initListeners and handed to the photo-source dialog each time the image
     * container is tapped.
     */
    private View.OnClickListener takePhotoListener;
    private View.OnClickListener pickPhotoListener;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through newPresenter so the presenter is a FaceRecordPresenter, which onCreate and
        // onClick cast it to.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ActivityFaceRecordBinding)binding).setViewModel((FaceRecordPresenter)presenter);
        ((ActivityFaceRecordBinding)binding).faceImageContainer.setOnClickListener(this);
        ((ActivityFaceRecordBinding)binding).confirmButton.setOnClickListener(this);
        ((ActivityFaceRecordBinding)binding).cancelButton.setOnClickListener(this);

        // Listeners are created here so they already exist when the container's click handler
        // passes them to the dialog.
        initListeners();
        // Shows the face path cached in the session; when it is empty nothing is loaded and the
        // layout's own image stays.
        loadFace();
    }

    protected FaceRecordPresenter newPresenter(){
        return new FaceRecordPresenter(this);
    }

    public void loadFace(){
        String face = UserSession.getUserInfo().getFace();
        if(!TextUtils.isEmpty(face)){
            ImageLoader2.loadImage(this,face,((ActivityFaceRecordBinding)binding).faceImage);
        }
    }

    private void takePhoto(){
        // Uses a fixed name in the external cache, so each capture replaces the last one; delete
        // then create leaves an empty file for the camera to fill.
        captureFile = new File(getExternalCacheDir(), "face_image.jpg");
        try {
            if (captureFile.exists()) {
                captureFile.delete();
            }
            captureFile.createNewFile();
        } catch (IOException e) {

            // The failure is only logged; the camera intent is still sent.
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= 24) {
            captureUri = FileProvider.getUriForFile(this, "cn.ralmetia.lianju.provider", captureFile);
        } else {
            captureUri = Uri.fromFile(captureFile);
        }

        Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //指定图片输出地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);

        // Request code 1; onActivityResult starts cropping only when the result is RESULT_OK.
        startActivityForResult(intent, 1);//启动照相
    }

    private void cropImage(Uri uri){
        // Same fixed-name scheme as the capture file, so each crop overwrites the previous one.
        cropFile = new File(getExternalCacheDir(), "crop_image.jpg");
        try {
            if (cropFile.exists()) {
                cropFile.delete();
            }
            cropFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        cropUri = Uri.fromFile(cropFile);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.putExtra("crop", "true");
        // A 3:4 aspect matches the 450x600 output size (450/600 = 3/4).
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 4);
        intent.putExtra("outputX", 450);
        intent.putExtra("outputY", 600);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);
        // The crop app writes to EXTRA_OUTPUT instead of returning the bitmap in the intent, so
        // request 2 reads the image back from cropUri.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        startActivityForResult(intent, 2);
    }

    public void pickImage(){
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 3; the returned data URI becomes captureUri and is cropped.
        startActivityForResult(intent,3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera path is 1 then 2; gallery path is 3 then 2, since both 1 and 3 call cropImage.
        switch (requestCode){
            case 1:
                //相机
                if(resultCode == RESULT_OK){
                    cropImage(captureUri);
                }

                break;
            case 2:
                //裁剪图片
                Bitmap bitmap = null;
                // The image is decoded from cropUri, not from data; data only has to be non-null.
                // On success the tip text is hidden as well.
                if (data != null) {
                    try {
                        bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(cropUri));
                        ((ActivityFaceRecordBinding)binding).faceImage.setImageBitmap(bitmap);
                        ((ActivityFaceRecordBinding)binding).tipText.setVisibility(View.GONE);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                try {
                    // Removes the camera temp file once cropping returns; the broad catch also
                    // absorbs captureFile still being null when the image came only from the
                    // gallery.
                    captureFile.delete();
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case 3:
                //从相册选择
                if (data != null) {
                    // Replacing captureUri with the picked image makes cropImage read from the
                    // gallery item.
                    captureUri = data.getData();
                    cropImage(captureUri);
                }

                break;
            default:
                break;
        }
    }

    private void initListeners(){
        takePhotoListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍照
                takePhoto();
            }
        };

        pickPhotoListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //从相册选择
                pickImage();
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Container opens the source dialog, confirm uploads the cropped file, cancel closes the
        // screen.
        if(v.getId() == R.id.face_img_container){
            DialogUtil.showCapturePhotoDialog(this,takePhotoListener,pickPhotoListener);
        }else if(v.getId() == R.id.confirm_button){
            ((FaceRecordPresenter)presenter).uploadImage2(cropFile);
        }else if(v.getId() == R.id.cancel_button){
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout whose binding class ActivityFaceRecordBinding is cast to throughout.
        return R.layout.activity_face_record;
    }
}
