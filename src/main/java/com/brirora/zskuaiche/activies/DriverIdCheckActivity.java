/*
 * Lets the user take or pick one verification photo, preview it and upload it for the logged-in
 * user. onCreate reads an int extra to choose the placeholder image, title, prompt and fileType.
 * fileType names both the local jpg in external storage and the category sent with the upload.
 * Take and album clicks go through a lazily created TakePhoto, whose takeSuccess callback stores
 * mImageUri. Confirm requires that URI, shows progress and uploads, and a successful "uploadPhoto"
 * response returns the image path as the result and finishes.
 */
package com.brirora.zskuaiche.activies;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.KVNProgress;
import com.brirora.zskuaiche.views.TakePhoto;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;

public class DriverIdCheckActivity extends BaseActivity implements View.OnClickListener, TakePhoto.TakeResultListener,ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack {
    private AlertDialog alertDialog;
    private Button bt_takePhoto;
    private Button bt_album;
    private Button bt_comfirm;
    private ImageView iv_check;
    private TextView tv_descripe;
    /**
     * Stays null until takeSuccess runs, so confirm can tell whether a photo has been chosen.
     */
    private Uri mImageUri;
    private KVNProgress kvnProgress;
    /**
     * Set only by the switch in onCreate; if the extra matches no case it stays null, and the file
     * name becomes "null.jpg".
     */
    private String fileType;
    private  TakePhoto takePhoto;
    public final static String ID_CHECK_KEY = "key";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driveridcheck);
        iv_check = (ImageView) findViewById(R.id.iv_check);
        bt_takePhoto = (Button) findViewById(R.id.bt_takephoto);
        bt_takePhoto.setOnClickListener(this);
        bt_album = (Button) findViewById(R.id.bt_album);
        bt_album.setOnClickListener(this);
        bt_comfirm = (Button) findViewById(R.id.bt_comfirm);
        bt_comfirm.setOnClickListener(this);
        tv_descripe = (TextView) findViewById(R.id.tv_descripe);
        mImageUri = null;

        // getInt yields 0 when the extra holds no value under ID_CHECK_KEY, which leaves every
        // view at its layout default.
        int key = getIntent().getExtras().getInt(ID_CHECK_KEY);
        switch (key){
            case Constant.REQUEST_CODE_SELECT_PHOTO_OWNER_BUSINESS:
                iv_check.setImageResource(R.drawable.business);
                setTitleText(getResources().getString(R.string.owner_check));
                fileType = "Business";
                tv_descripe.setText("请放入能清晰识别名片详情信息的照片");
                break;
            case Constant.REQUEST_CODE_SELECT_PHOTO_OWNER_SHOP:
                iv_check.setImageResource(R.drawable.shop);
                setTitleText(getResources().getString(R.string.owner_check));
                fileType = "Shop";
                tv_descripe.setText("请放入能清晰识别店铺详情信息的照片");
                break;
            case Constant.REQUEST_CODE_SELECT_PHOTO_DRIVER_LICENSE:
                fileType = "License";
                iv_check.setImageResource(R.drawable.license);
                setTitleText(getResources().getString(R.string.driver_check));
                tv_descripe.setText("请放入能清晰识别驾照详情信息的照片");
                break;
            case Constant.REQUEST_CODE_SELECT_PHOTO_DRIVER_CAR:
                iv_check.setImageResource(R.drawable.car);
                setTitleText(getResources().getString(R.string.driver_check));
                fileType = "Truck";
                tv_descripe.setText("请放入能清晰识别车头照详情信息的照片");
                break;

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The same path is built on every click, so a retake reuses the file for this fileType,
        // and confirm uploads this file rather than the path held in mImageUri.
        File file = new File(Environment.getExternalStorageDirectory(), fileType + ".jpg");
        Uri imageUri = Uri.fromFile(file);
        switch (v.getId()) {
            case R.id.bt_takephoto:
                getTakePhoto().picTakeCrop(imageUri);
                LogUtils.i("uri:" + imageUri.getPath());
                break;
            case R.id.bt_album:
                getTakePhoto().picSelectCrop(imageUri);
                LogUtils.i("uri:" + imageUri.getPath());

                break;
            case R.id.bt_comfirm:
                if (mImageUri == null) {
                    showWarnDialog("请上传图片");
                    return;
                }
                // Progress is shown here rather than in onStart, which skips "uploadPhoto";
                // onLoading then drives this dialog.
                kvnProgress = KVNProgress.showProgress(this);
                ZSKuaiCheNetUtils.getInstance().uploadPhoto(file, Session.getInstance(this).getUser().getUser_id(), fileType, DriverIdCheckActivity.this, false);
                break;
        }
    }

    /**
     * Creates TakePhoto on first use with this activity as both its host and its result listener,
     * so every later call shares one instance.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto==null)
            takePhoto = new TakePhoto(this,this);
       return takePhoto;
    }

    private void showImg(Uri uri) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        // Decodes at half width and half height, so a 2000x1500 photo becomes 1000x750, a quarter
        // of the pixels.
        option.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath(),option);
        iv_check.setImageBitmap(bitmap);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets the result before super so it can match its own request codes and call
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(Uri uri) {
        showImg(uri);
        mImageUri = uri;
    }

    @Override
    public void takeFail(String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, NetResult netResult, String mothedName) {
        // The error text is shown only when a progress dialog exists, so a response with no dialog
        // open fails without a message.
        if (!netResult.isSuccess()){
            if (kvnProgress !=null) {
                kvnProgress.dismiss();
                KVNProgress.showError(this,netResult.getReason());
            }
        }else{
            if (kvnProgress !=null) {
                kvnProgress.dismiss();
            }
        }
        if (TextUtils.equals(mothedName,"uploadPhoto")){
            if(netResult.isSuccess()) {
                Intent intent = new Intent(this, RegisterBusinessPhotoCheckActivity.class);
                // mImageUri is non-null here, because confirm returns early without uploading
                // while it is null.
                intent.putExtra("imageUri",mImageUri.getPath());
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        // Network failures dismiss the dialog and show the library message, and the activity stays
        // open so the user can retry.
        if(kvnProgress !=null) {
            kvnProgress.dismiss();
            KVNProgress.showError(this, msg);
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String mothedName) {
        // Skips an unknown total to avoid dividing by zero; 512 of 1024 bytes sets the bar to 0.5.
        if (total>0)
            kvnProgress.getCusview().setupprogress((current *1.0f/ total));
    }

    @Override
    public void onStart(String mothedName) {
        // The upload already opened its own progress dialog in onClick, so only other requests
        // open one here.
        if (!TextUtils.equals(mothedName,"uploadPhoto"))
            kvnProgress = KVNProgress.show(this);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {

    }
}
