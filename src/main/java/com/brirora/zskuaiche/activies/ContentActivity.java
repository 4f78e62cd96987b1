/*
 * Account screen for the signed-in user. onCreate wires every row to the shared onClick and shapes
 * the layout for drivers or cargo owners, and onResume refreshes score, rating and name from
 * Session. Rows either open other screens or start work whose result comes back through callbacks.
 * An avatar change goes through a bottom popup into TakePhoto, and takeSuccess then uploads the
 * file. The portrait upload and the version check both report to onSuccess or onFailure, which
 * tell them apart by method name, while the logout and update prompts share one confirm handler
 * that tells them apart by dialog reference.
 */
package com.brirora.zskuaiche.activies;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.models.User;
import com.brirora.zskuaiche.utils.AppInfoUtils;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.SharedPreferencesUtils;
import com.brirora.zskuaiche.utils.ToastUtils;
import com.brirora.zskuaiche.utils.UriUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.AlertDialog;
import com.brirora.zskuaiche.views.KVNProgress;
import com.brirora.zskuaiche.views.TakePhoto;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.Map;

/**
 * The activity is its own click, dialog, photo-result and network listener, so each callback below
 * has to check which dialog or request it is answering.
 */
public class ContentActivity extends BaseActivity implements AlertDialog.OnAlertViewClickListener, TakePhoto.TakeResultListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack{
	/**
	 * Read once in onCreate; the onClick branches use this copy, while onResume reads a fresh User
	 * from Session for display.
	 */
	public User user;
	private SimpleDraweeView content_head;
	private RelativeLayout myprofile,my_businesscar,logout;
	private RelativeLayout rl_about_us,rl_evaluate,rl_bindpay,rl_update,recommendLayout;
	private RelativeLayout orderLayout;
	private RatingBar ratingBar;
	private Button exchange;
	/**
	 * Target file for the captured or cropped avatar, created anew each time the popup opens;
	 * takeSuccess uploads this same file, so it must be set before TakePhoto starts.
	 */
	private File uplodeFile;
	Uri imageUri;
	private TakePhoto takePhoto;
	private KVNProgress kvnProgress;
	/**
	 * Download link from the latest version reply, read when the update dialog is confirmed.
	 */
	private String url;
	private TextView tv_evaluate;
	private TextView tv_integral;
	private TextView tv_name;
	/**
	 * Both dialogs are built on first use and reused, so confirm can match them by reference.
	 */
	private Dialog logoutDialog;
	private Dialog updateDialog;

	/**
	 * Gives code in the same package the Uri of the current avatar target file; it stays null
	 * until showPopwindow has run.
	 */
	static Uri getImageUri(ContentActivity activity) {
		return activity.imageUri;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		exchange = (Button) findViewById(R.id.exchange);
		exchange.setOnClickListener(this);
		content_head = (SimpleDraweeView) findViewById(R.id.content_head);
		content_head.setOnClickListener(this);
		tv_integral = (TextView) findViewById(R.id.tv_integral);
		tv_name = (TextView) findViewById(R.id.tv_name);
		rl_about_us = (RelativeLayout) findViewById(R.id.rl_about_us);
		rl_about_us.setOnClickListener(this);
		rl_bindpay = (RelativeLayout) findViewById(R.id.rl_bindpay);
		rl_bindpay.setOnClickListener(this);
		orderLayout = (RelativeLayout) findViewById(R.id.orderLayout);
		orderLayout.setOnClickListener(this);
		myprofile = (RelativeLayout) findViewById(R.id.content_myprofile);
		recommendLayout = (RelativeLayout) findViewById(R.id.recommendLayout);
		recommendLayout.setOnClickListener(this);
		my_businesscar = (RelativeLayout) findViewById(R.id.my_businesscar_rly);
		my_businesscar.setOnClickListener(this);
		logout = (RelativeLayout) findViewById(R.id.logout);
		logout.setOnClickListener(this);
		myprofile.setOnClickListener(this);
		rl_evaluate = (RelativeLayout) findViewById(R.id.rl_evaluate);
		rl_evaluate.setOnClickListener(this);
		tv_evaluate = (TextView) findViewById(R.id.tv_evaluate);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        rl_update = (RelativeLayout) findViewById(R.id.rl_update);
        rl_update.setOnClickListener(this);
		// The stored portrait path is turned into a full web URL before it is loaded into the
		// avatar view.
		user = Session.getInstance(this).getUser();
		String uri = UriUtils.getInstance().getWebUrl(user.getPortrait());
		content_head.setImageURI(Uri.parse(uri));
		// Drivers see their rating and no car list; cargo owners see their car list and no rating;
		// the recommend row is shown for both.
		if(user.isDriver()){
			tv_evaluate.setText(getResources().getString(R.string.driver_evaluate));
			ratingBar.setVisibility(View.VISIBLE);
			recommendLayout.setVisibility(View.VISIBLE);
			my_businesscar.setVisibility(View.GONE);
		}else {
			tv_evaluate.setText(getResources().getString(R.string.owner_evaluate));
			ratingBar.setVisibility(View.GONE);
			recommendLayout.setVisibility(View.VISIBLE);
			my_businesscar.setVisibility(View.VISIBLE);
		}

LogUtils.i("content user:"+user.getUser_id()+":"+user.getUser_status()+":"+user.isInformation());

	
	}

	@Override
	public void onResume() {
		super.onResume();
        Session session = Session.getInstance(this);
		User user = session.getUser();
		String integral = String.valueOf(user.getScore());
		// Trims the printed score, e.g. "12.50" becomes "12.5", and "12.0" becomes "12." then
		// "12". The dot check keeps whole numbers like "100" from losing their zeros.
		if(integral.indexOf(".") > 0){
		integral =integral.replaceAll("0+?$", "");//去掉后面无用的零
		integral = integral.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
		
		}
		tv_integral.setText(integral);
		// The rating bar is hidden for non-drivers, so their level is not written.
		if(user.isDriver()){
		ratingBar.setRating(user.getLevel());
		}
		tv_name.setText(user.getName());

	}

	@Override 
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Without an access token the avatar cannot be changed, so a toast is shown instead of the
		// popup.
		case R.id.content_head:
			// 修改头像
			if(Session.getInstance(this).getAccess_token()== null){
				ToastUtils.show(this,"审核后才能更换头像",Toast.LENGTH_SHORT);
				break;
			}
			showPopwindow();
			break;
		case R.id.exchange:
			// 积分兑换
			Intent intent = new Intent(this,ScoreShopActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_bindpay:
			// 绑定支付方式
			Intent bindpay = new Intent(this,BindAlipay.class);
			startActivity(bindpay);
			break;
		case R.id.content_myprofile:
			// 我的资料
			if(user.isInformation_status()){
				if(user.isDriver()){
					//个人信息页
					Intent driverMyProfile = new Intent(this,DriverMyprofileActivity.class);
                    startActivity(driverMyProfile);
				}else{
					//个人信息
					Intent ownerMyProfile = new Intent(this,OwnerMyProfileActivity.class);
                    startActivity(ownerMyProfile);					
				}
				
			}else if(user.isInformation()){
				if (!user.isPhoto()) {
					if (user.isDriver()) {
						//司机照片审核
						Intent driver = new Intent(this, RegisterDriverPhotoCheckActivity.class);
						startActivity(driver);
					} else {
						Intent business = new Intent(this,RegisterBusinessPhotoCheckActivity.class);
                        startActivity(business);
					}
				}
			}else {
				if(user.isDriver()){
					Intent driver = new Intent(this,RegisterDriverCheckActivity.class);
					startActivity(driver);
				}else {
					Intent business = new Intent(this,RegisterBusinessCheckActivity.class);
                    startActivity(business);
				}
			}
			break;
		case R.id.my_businesscar_rly:
			// 货车列表
			Intent myCarList = new Intent(this,BusinessVanListActivity.class);
			startActivity(myCarList);
			break;
		case R.id.rl_evaluate:
			// 评价
			Intent evaluate = new Intent(this,EvaluateActivity.class);
			// The extra tells EvaluateActivity whether the user is a driver or a cargo owner.
			if(user.isDriver()){
				evaluate.putExtra("evaluateType",Constant.REQUEST_CODE_DRIVER_EVALUATE);
			}else {
				evaluate.putExtra("evaluateType",Constant.REQUEST_CODE_BUSINESS_EVALUATE);
			}
			startActivity(evaluate);
			break;
		case R.id.orderLayout:
			//我的订单
			Intent orderIntent = new Intent(this , OrderActivity.class);
			// Unlike the other branches, this reads the user from Session at click time; drivers
			// pass order type 1 and shippers pass 11.
			if(Session.getInstance(ContentActivity.this).getUser().isDriver()){
				orderIntent.putExtra("orderType" , 1);
			}else {
				//发货方订单
				orderIntent.putExtra("orderType" , 11);
			}
			startActivity(orderIntent);
			break;
		case R.id.recommendLayout:
			//我的推荐
			Intent recommendIntent = new Intent(this , RecommendActivity.class);
			startActivity(recommendIntent);
			break;
		case R.id.rl_update:
			// 版本更新
			kvnProgress = KVNProgress.show(this);
			ZSKuaiCheNetUtils.getInstance().getAppVersion(this);
			break;
		case R.id.rl_about_us:
			// 关于我们
			Intent about = new Intent(this,AboutUsActivity.class);
			startActivity(about);
			break;
		case R.id.logout:
			// 退出登录
			if(logoutDialog == null){
				// The cancel button needs no handling, so cancel() stays empty.
				logoutDialog = AlertDialog.showAlertView(this,R.string.logout_tip,R.string.cancel,new Integer[]{R.string.confirm},this);
			}
			logoutDialog.show();
			break;
		default:
			break;
		}
	}

	@Override
	public void confirm(Integer integer, final Dialog dialog) {
		// Logout clears the session user and token and blanks the saved account and password
		// before closing this screen.
		if(dialog == logoutDialog){
			Session.getInstance(ContentActivity.this).setUser(null);
			Session.getInstance(ContentActivity.this).setAccess_token(null);
			SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this);
			sharedPreferencesUtils.putValue("password", null);
			sharedPreferencesUtils.putValue("account", null);
			finish();
		}else if(dialog == updateDialog){
			// With no download URL, confirming does nothing.
			if(!TextUtils.isEmpty(url)){
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			}
		}
	}

	@Override
	public void cancel() {
		
	}

	private void showPopwindow() {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.popwindow_content_head_layout, null);
		final PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mPopWindow.setFocusable(true);
		// Semi-transparent black background behind the popup's buttons.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		mPopWindow.setBackgroundDrawable(dw);
		mPopWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
		mPopWindow.showAtLocation((View) findViewById(R.id.content_head), Gravity.BOTTOM,0,0);


		Button bt_takephoto = (Button) view.findViewById(R.id.bt_takephoto);
		Button bt_album = (Button) view.findViewById(R.id.bt_album);
		Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
		//以时间戳命名头像文件
		uplodeFile = new File(Environment.getExternalStorageDirectory() , System.currentTimeMillis()+"head.jpg");
		imageUri = Uri.fromFile(uplodeFile);

//相机拍照
		bt_takephoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopWindow.dismiss();
				// Both paths write into imageUri and pass 1000 to TakePhoto; the camera path keeps
				// the photo as shot, while the album path crops it.
				getTakePhoto().onPickFromCapture(imageUri,1000);
			}
		});

		//相册选取
		bt_album.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                mPopWindow.dismiss();
                getTakePhoto().onPickFromGalleryWithCrop(imageUri,1000);
			}
		});

		//取消
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopWindow.dismiss();

			}
		});

	//关闭
	mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			// Restores full window opacity however the popup is closed.
			WindowManager.LayoutParams lp=getWindow().getAttributes();

			lp.alpha = 1;

			getWindow().setAttributes(lp);

		}
	});

	}
	/**
	 * Created once on demand with this activity as host and result listener, so onActivityResult
	 * reaches the same instance that started the pick.
	 */
	public TakePhoto getTakePhoto(){
		if(takePhoto==null){
			takePhoto=new TakePhoto(this,this);
		}
		return takePhoto;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to TakePhoto before the base class sees them, so the pick started through
		// getTakePhoto is completed there.
		getTakePhoto().onResult(requestCode, resultCode, data);

		super.onActivityResult(requestCode, resultCode, data);

	}
	private void showImg(Uri imageUri) {
		BitmapFactory.Options option = new BitmapFactory.Options();
		// An inSampleSize of 2 decodes at half width and half height, a quarter of the pixels.
		option.inSampleSize = 2;
		//压缩图片:
		Bitmap bitmap = BitmapFactory.decodeFile(imageUri.getPath(),option);
		content_head.setImageBitmap(bitmap);

	}
	@Override
	public void takeSuccess(Uri uri) {
		 // Shows the new picture at once, then uploads uplodeFile, the file imageUri points to;
		 // the reply comes back to onSuccess as modifyPortrait.
		 content_head.setImageURI(uri);
		 ZSKuaiCheNetUtils.getInstance().modifyPortrait(uplodeFile,this,false);

	}


	@Override
	public void takeFail(String msg) {

	}

	@Override
	public void takeCancel() {

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, NetResult data, String mothedName) {

		// Any unsuccessful reply, from either request, shows the upload-failed toast; a progress
		// view, if one exists, is swapped for an error carrying the server's reason.
		if(!data.isSuccess()){
			ToastUtils.show(this,"上传失败，请重新上传",Toast.LENGTH_SHORT);
			if(kvnProgress != null){
				kvnProgress.dismiss();
				KVNProgress.showError(this,data.getReason());
			}
		}else {
			if(kvnProgress != null){
				kvnProgress.dismiss();
			}
		}
	  if(TextUtils.equals(mothedName,"modifyPortrait")){
		  //头像上传成功后暂不处理
          if(data.isSuccess()){
          }
     }else if(TextUtils.equals(mothedName,"getAppVersion")) {
		  //APP版本更新
		  if(data.isSuccess()){
			  // The raw response is parsed again as a plain map to read app_version and
			  // app_download_url.
			  Map<String,Object> retMap = GsonUtils.getInstance().fromJson(responseInfo.result,
					  new TypeToken<Map<String,Object>>(){}.getType());
			  String appVersion = String.valueOf(retMap.get("app_version"));
			  // An update is offered whenever the server version string differs from the installed
			  // version name, e.g. server 1.1 against installed 1.0.
			  if(!TextUtils.isEmpty(appVersion) && !appVersion.equals(AppInfoUtils.getVersionName(ContentActivity.this))){
				  url = (String)retMap.get("app_download_url");
				  if(updateDialog == null){
					  // Later checks refresh url before the same dialog is shown again.
					  updateDialog = AlertDialog.showAlertView(this,getResources().getString(R.string.update_tip),getResources().getString(R.string.cancel),new String[]{getResources().getString(R.string.confirm)},this);
				  }
				  updateDialog.show();
			  }else {
				  //已经是最新版本
				  KVNProgress.showSuccess(this,getResources().getString(R.string.latest_version));
			  }
		  }
	  }


	}

	@Override
	public void onFailure(HttpException error, String msg, String mothedName) {
		//上传失败 提示重新上传
		if(kvnProgress != null){
			kvnProgress.dismiss();
			KVNProgress.showError(this,"上传失败，请重新上传，"+msg);
		}
		ToastUtils.show(this,"上传失败，请重新上传",Toast.LENGTH_SHORT);

	}

	/**
	 * This screen does not use the start, plain-success and progress events.
	 */
	@Override
	public void onStart(String mothedName) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {

	}

	@Override
	public void onLoading(long total, long current, boolean isUploading, String mothedName) {

	}
}
