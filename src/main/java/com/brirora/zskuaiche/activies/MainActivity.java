/*
 * Home screen: on creation it fires a batch of network requests, and each request reports back
 * through the onSuccess and onFailure callbacks, which branch on the request's method name. Lookup
 * data from the replies (places, car models, order parameters) is re-serialized and handed to the
 * Session singleton. The advertisement reply fills the banner pager. A stored account triggers an
 * automatic login, whose success chains getUserInfo and then a places or profile-detail request.
 * The user field mirrors Session's user and is refreshed by initUserDate on every resume and after
 * these replies; it decides whether the grid shows driver or cargo-owner labels. Before most tiles
 * open a screen, showTip checks that user and its audit status.
 */
package com.brirora.zskuaiche.activies;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirora.zskuaiche.Constant;
import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.models.Advertisement;
import com.brirora.zskuaiche.models.DriverDetail;
import com.brirora.zskuaiche.models.Feedbacks;
import com.brirora.zskuaiche.models.NetResult;
import com.brirora.zskuaiche.models.OwnerDetail;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.models.User;
import com.brirora.zskuaiche.utils.ACache;
import com.brirora.zskuaiche.utils.AppInfoUtils;
import com.brirora.zskuaiche.utils.BaiduUtils;
import com.brirora.zskuaiche.utils.GsonUtils;
import com.brirora.zskuaiche.utils.SharedPreferencesUtils;
import com.brirora.zskuaiche.utils.ToastUtils;
import com.brirora.zskuaiche.utils.UriUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.AlertDialog;
import com.brirora.zskuaiche.views.AutoScrollViewPager;
import com.brirora.zskuaiche.views.KVNProgress;
import com.brirora.zskuaiche.views.adapters.ViewPagerAdapter;
import com.brirora.zskuaiche.views.buttons.FancyButton;
import com.baidu.android.pushservice.PushManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener, banner page listener and network callback. Its
 * alert-listener role is used only for the update dialog, which confirm recognises by identity.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, ZSKuaiCheNetUtils.ZSKuaiCheNetRequestCallBack, AlertDialog.OnAlertViewClickListener {

    private ImageView ttlImg, tblImg, btlImg;
    private TextView ttlText, tblText, btlText, bblText;
    private ImageView iv_goods_view;
    private LinearLayout near, recommend;
    private FrameLayout ling_dan;
    private Button main_btn_login;
    private Button main_btn_register;
    private LinearLayout naviLayout, ll_waitingCount, ll_runningCount;
    private FrameLayout main_ll_order;
    private FrameLayout main_ll_running;
    private TextView tv_runningCount, tv_waitingCount;
    private FrameLayout main_ll_youche;
    private FrameLayout main_ll_recommend;
    private LinearLayout ll_mine, ll_conbox;
    private FrameLayout main_ll_issue;
    private FrameLayout main_ll_goods;
    private SimpleDraweeView userHeader;
    private LinearLayout tabLayout;
    private TextView ttrText, btrText, bbrText;
    private LinearLayout dotLayout;

    private ViewPagerAdapter adapter;
    private List<View> advertisementPagers;
    private List<FancyButton> dotBtns;
    private AutoScrollViewPager main_viewpager;
    /**
     * Null means nobody is logged in. It is reassigned from Session in initUserDate and
     * getUserInfo, and from the parsed reply on login.
     */
    public User user;

    /**
     * Both come from shared preferences in onCreate; only when both are non-empty is an automatic
     * login attempted.
     */
    private String account, password;
    /**
     * Time of the last back press that was not treated as an exit; starts at 0, so the first press
     * always counts as a first press.
     */
    private long mkeyTime;
    private SharedPreferencesUtils sharedPreferencesUtils;
    private ACache mCache;
    /**
     * Shown only for the automatic login or the first places fetch in onCreate, so every later
     * dismissal is guarded against null.
     */
    private KVNProgress kvnProgress;
    /**
     * Built once on the first outdated-version reply and reshown afterwards; confirm compares the
     * dialog it receives against this reference.
     */
    private Dialog updateDialog;
    /**
     * Download address from the latest getAppVersion reply; confirm opens it only when it is
     * non-empty.
     */
    private String url;
    /**
     * Outcome of the most recent showTip call; onClick reads it straight after calling showTip.
     */
    private boolean isPass = false;

    /**
     * Set to true by showTip when any photo-type audit feedback is present, and reset to false
     * only by a successful login. isPhotoCheck exposes it.
     */
    boolean isPhoto = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        near = (LinearLayout) findViewById(R.id.near);
        recommend = (LinearLayout) findViewById(R.id.recommend);
        ling_dan = (FrameLayout) findViewById(R.id.ling_dan);
        main_btn_login = (Button) findViewById(R.id.main_bt_login);
        main_btn_register = (Button) findViewById(R.id.main_bt_register);

        main_ll_order = (FrameLayout) findViewById(R.id.main_ll_order);
        main_ll_running = (FrameLayout) findViewById(R.id.main_ll_running);
        main_ll_youche = (FrameLayout) findViewById(R.id.main_ll_youche);
        main_ll_recommend = (FrameLayout) findViewById(R.id.main_ll_recommend);
        naviLayout = (LinearLayout) findViewById(R.id.naviLayout);
        ll_mine = (LinearLayout) findViewById(R.id.ll_mine);
        ll_mine.setOnClickListener(this);
        ll_conbox = (LinearLayout) findViewById(R.id.ll_conbox);
        ll_conbox.setOnClickListener(this);
        main_ll_issue = (FrameLayout) findViewById(R.id.main_ll_issue);
        main_ll_goods = (FrameLayout) findViewById(R.id.main_ll_goods);

        tv_runningCount = (TextView) findViewById(R.id.tv_runningCount);

        main_viewpager = (AutoScrollViewPager) findViewById(R.id.main_viewpager);
        main_viewpager.addOnPageChangeListener(this);
        dotLayout = (LinearLayout) findViewById(R.id.dotLayout);

        advertisementPagers = new ArrayList<View>();
        dotBtns = new ArrayList<FancyButton>();
        mCache = ACache.get(this);

        LinearLayout.LayoutParams packParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A single grey placeholder page keeps the pager non-empty until getAdvertisements replies
        // and replaces the page list.
        SimpleDraweeView advertisementPager = (SimpleDraweeView) getLayoutInflater().inflate(R.layout.view_advertisement_page, null);
        //设置加载前的占位图
        advertisementPager.setBackgroundColor(getResources().getColor(R.color.Grey));
        advertisementPagers.add(advertisementPager);
        adapter = new ViewPagerAdapter(advertisementPagers);
        main_viewpager.setAdapter(adapter);
        // Sets the pager's auto-scroll interval; scrolling itself starts in onResume and stops in
        // onStop.
        main_viewpager.setInterval(2500);
        tabLayout = (LinearLayout) findViewById(R.id.tabLayout);
        ttrText = (TextView) findViewById(R.id.ttrText);
        btrText = (TextView) findViewById(R.id.btrText);
        bbrText = (TextView) findViewById(R.id.bbrText);
        ttlText = (TextView) findViewById(R.id.ttlText);
        tblText = (TextView) findViewById(R.id.tblText);
        btlText = (TextView) findViewById(R.id.btlText);
        bblText = (TextView) findViewById(R.id.bblText);
        ttlImg = (ImageView) findViewById(R.id.ttlImg);
        tblImg = (ImageView) findViewById(R.id.tblImg);
        btlImg = (ImageView) findViewById(R.id.btlImg);
        userHeader = (SimpleDraweeView) findViewById(R.id.userHeader);
        sharedPreferencesUtils = new SharedPreferencesUtils(this);
        account = sharedPreferencesUtils.getValue("account");
        password = sharedPreferencesUtils.getValue("password");


        // Order parameters are requested on every creation, while onResume requests them again
        // only if goods types or volumes are still missing from Session.
        ZSKuaiCheNetUtils.getInstance().getOrderParams(this, false);
        // With no cached car models a full list is fetched; otherwise only the version is asked
        // for, and that reply fetches the full list again only when the version has changed.
        if (Session.getInstance(this).getAllCarModels() == null) {
            ZSKuaiCheNetUtils.getInstance().getAllCarModels(this);
        } else {
            ZSKuaiCheNetUtils.getInstance().getCarModelVersion(this);
        }
        ZSKuaiCheNetUtils.getInstance().getAppVersion(this);
        // A saved account leads to an automatic login, which also fetches places if needed.
        // Without one, places are fetched here, and the spinner appears only when that fetch is
        // needed.
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(account)) {
            kvnProgress = KVNProgress.show(this);
            ZSKuaiCheNetUtils.getInstance().login(account, password, AppInfoUtils.getDeviceId(this), this, false);
        } else {
            if (Session.getInstance(this).getAllPlaces() == null) {
                kvnProgress = KVNProgress.show(this);
                ZSKuaiCheNetUtils.getInstance().getAllPlaces(this);
            }
        }
        ZSKuaiCheNetUtils.getInstance().getAdvertisements(this);
        initData();


        // Starts push registration with the value that BaiduUtils.getMetaValue reads under the key
        // api_key.
        PushManager.startWork(getApplicationContext(),
                0,
                BaiduUtils.getMetaValue(this, "api_key"));
    }

    /**
     * Attaches this activity as click listener to the login and register buttons and to the
     * feature tiles; ll_mine and ll_conbox get theirs in onCreate.
     */
    private void initData() {

        main_btn_login.setOnClickListener(this);
        main_btn_register.setOnClickListener(this);
        main_ll_order.setOnClickListener(this);
        main_ll_running.setOnClickListener(this);
        main_ll_youche.setOnClickListener(this);
        main_ll_recommend.setOnClickListener(this);
        main_ll_issue.setOnClickListener(this);
        main_ll_goods.setOnClickListener(this);
        ling_dan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's own handling runs first for every click, before the tile dispatch below.
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            // Each gated tile calls showTip first and proceeds only when isPass comes back true.
            // That requires a non-null user whose status is not "Failed"; otherwise showTip has
            // already shown a dialog or nothing at all.
            case R.id.ling_dan:
                showTip();
                if (isPass) {
                    intent = new Intent(this, LingDanActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.main_bt_login:
                intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, Constant.REQUEST_CODE_LOGIN);
                break;
            case R.id.main_bt_register:
                intent = new Intent(this, RegisterSelectActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.main_ll_order:
                showTip();
                if (isPass) {
                    intent = new Intent(this, OrderActivity.class);
                    // The orderType extra depends on the role read from Session's user: drivers
                    // send 1, owners send 28. The other tiles follow the same pattern with their
                    // own pairs.
                    if (Session.getInstance(this).getUser().isDriver()) {
                        intent.putExtra("orderType", 1);
                    } else {
                        intent.putExtra("orderType", 28);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.main_ll_running:
                showTip();
                if (isPass) {
                    intent = new Intent(this, OrderActivity.class);
                    if (Session.getInstance(this).getUser() != null) {
                        if (Session.getInstance(this).getUser().isDriver()) {
                            intent.putExtra("orderType", 5);

                        } else {
                            intent.putExtra("orderType", 10);
                        }
                        startActivity(intent);
                    }
                }
                break;
            case R.id.main_ll_youche:
                showTip();
                if (isPass) {
                    // The user null check here repeats the one in showTip, which already left
                    // isPass false for a null user.
                    intent = new Intent();
                    if (user == null) {
                        AlertDialog.showAlertView(this, R.string.register_first, R.string.cancel, new Integer[]{R.string.confirm}, new AlertDialog.OnAlertViewClickListener() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void confirm(Integer index, Dialog dialog) {
                                Intent intent = new Intent(MainActivity.this, RegisterSelectActivity.class);
                                startActivity(intent);
                            }
                        }).show();
                        return;
                    }
                    if (Session.getInstance(this).getUser().isDriver()) {
                        intent.setClass(this, OrderActivity.class);
                        intent.putExtra("orderType", 6);

                    } else {
                        intent.setClass(this, BusinessUseCarActivity.class);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.main_ll_recommend:
                showTip();
                // Drivers get the store web page, while cargo owners get the nearby map;
                // main_ll_goods below maps the roles the other way round.
                if (isPass) {
                    intent = new Intent();
                    if (Session.getInstance(this).getUser().isDriver()) {
                        intent.setClass(this, WebActivity.class);
                        intent.putExtra("title", getResources().getString(R.string.store));
                        intent.putExtra("url", "http://www.store.example/wap");
                    } else {
                        intent.setClass(this, NearbyMapActivity.class);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.main_ll_issue:
                showTip();
                if (isPass) {
                    intent = new Intent();
                    intent.setClass(this, OrderActivity.class);
                    if (Session.getInstance(this).getUser().isDriver()) {
                        intent.putExtra("orderType", 7);
                    } else {
                        intent.putExtra("orderType", 9);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.main_ll_goods:
                showTip();
                if (isPass) {
                    if (Session.getInstance(this).getUser() != null) {
                        intent = new Intent();
                        if (Session.getInstance(this).getUser().isDriver()) {
                            intent.setClass(this, DriverReleaseActivity.class);
                        } else {
                            intent.setClass(this, WebActivity.class);
                            intent.putExtra("title", getResources().getString(R.string.store));
                            intent.putExtra("url", "http://www.store.example/wap");
                        }
                        startActivity(intent);
                    }
                }
                break;
            // "Mine" and the convenience box open without the login and audit gate.
            case R.id.ll_mine:
                intent = new Intent(this, ContentActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_conbox:
                intent = new Intent(this, ConvenientBoxActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Gate for the feature tiles: it resets isPass, then shows a register prompt for a guest and
     * an audit dialog for a "Failed" status. Every other status, including null, passes, because
     * equals is called on the literal. For example, feedback with a username and a car number
     * builds "u,c," and then appends the audit-failure prompt.
     */
    private void showTip() {
        isPass = false;
        if (user == null) {

            AlertDialog.showAlertView(this, R.string.register_first, R.string.cancel,
                    new Integer[]{R.string.confirm}, new AlertDialog.OnAlertViewClickListener() {

                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void confirm(Integer index, Dialog dialog) {
                            Intent intent = new Intent(MainActivity.this, RegisterSelectActivity.class);
                            startActivity(intent);
                        }
                    }).show();
            return;
        }
        if ("Failed".equals(user.getUser_status())) {
            // Text fields set isInformation and photo fields set isPhoto, and each non-null field
            // adds its text plus a trailing comma. If feedbacks exists but every field is null, no
            // dialog appears and isPass stays false.
            if (user.getFeedbacks() != null) {

                Feedbacks info = user.getFeedbacks();
                boolean isInformation = false;
                StringBuilder builder = new StringBuilder();
                if (info.getUsername() != null) {

                    isInformation = true;
                    builder.append(info.getUsername() + ",");
                }
                if (info.getCar_model() != null) {

                    isInformation = true;
                    builder.append(info.getCar_model() + ",");
                }
                if (info.getId_card() != null) {

                    isInformation = true;
                    builder.append(info.getId_card() + ",");
                }
                if (info.getCar_no() != null) {

                    isInformation = true;
                    builder.append(info.getCar_no() + ",");
                }
                if (info.getBusiness() != null) {

                    isPhoto = true;
                    builder.append(info.getBusiness() + ",");
                }
                if (info.getShop() != null) {

                    isPhoto = true;
                    builder.append(info.getShop() + ",");
                }
                if (info.getLicense() != null) {

                    isPhoto = true;
                    builder.append(info.getLicense() + ",");
                }
                if (info.getTruck() != null) {

                    isPhoto = true;
                    builder.append(info.getTruck() + ",");
                }

                // Text-field feedback takes priority: the photo listener is used only when no text
                // field was reported.
                if (isInformation) {

                    AlertDialog.showAlertView(this, builder.toString() + getResources().getString(R.string
                            .audit_failure_whether_or_not_to_fill_in_the_data), getResources().getString(R.string
                            .cancel), new String[]{getResources().getString(R.string.confirm)}, new MainActivity$3(this)).show();
                } else if (isPhoto) {

                    AlertDialog.showAlertView(this, builder.toString() + getResources().getString(R.string
                            .audit_failure_whether_or_not_to_fill_in_the_data), getResources().getString(R.string
                            .cancel), new String[]{getResources().getString(R.string.confirm)}, new MainActivity$4(this)).show();
                }
            } else {
                // A failed status without any feedback object gets the generic fill-in-information
                // prompt.
                AlertDialog.showAlertView(this, R.string.write_information, R.string.cancel, new Integer[]{R.string.confirm}, new MainActivity$5(this)).show();
            }
        } else {
            isPass = true;
        }
    }


    @Override
    public void onResume() {
        // Auto-scroll is paired with stopAutoScroll in onStop.
        main_viewpager.startAutoScroll();
        // The profile refresh needs both a token and a Session user; the token is cleared in
        // onDestroy and set again by login.
        if (!TextUtils.isEmpty(Session.getInstance(this).getAccess_token()) &&
                Session.getInstance(this).getUser() != null) {
            ZSKuaiCheNetUtils.getInstance().getUserInfo(this);
        }
        // These fill whatever lookup data earlier requests failed to store, so a failed fetch is
        // retried on the next resume.
        if (Session.getInstance(this).getAllCarModels() == null) {
            ZSKuaiCheNetUtils.getInstance().getAllCarModels(this);
        }
        if (Session.getInstance(this).getGoodsTypes() == null || Session.getInstance(this).getVolumes() == null) {
            ZSKuaiCheNetUtils.getInstance().getOrderParams(this, false);
        }
        if (Session.getInstance(this).getAllPlaces() == null) {
            ZSKuaiCheNetUtils.getInstance().getAllPlaces(this);
        }
        // initUserDate runs before super.onResume, so the layout matches the current Session user
        // when the screen is shown.
        initUserDate();
        super.onResume();
    }

    /**
     * Rebuilds the grid from Session's user. Cargo owners get the order-taking tile, the nearby
     * panel and a weight of 2 for main_ll_recommend. Drivers and guests get the recommend panel
     * and a weight of 4.1.
     */
    private void initUserDate() {

        user = Session.getInstance(this).getUser();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 4.1f);
        if (Session.getInstance(this).getUser() != null && !Session.getInstance(MainActivity.this).getUser().isDriver()) {
            ling_dan.setVisibility(View.VISIBLE);
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2f);
            near.setVisibility(View.VISIBLE);
            recommend.setVisibility(View.GONE);
        } else {
            near.setVisibility(View.GONE);
            recommend.setVisibility(View.VISIBLE);
        }
        main_ll_recommend.setLayoutParams(params);

        // A logged-in user (non-null id) swaps the login/register tab bar for the navigation grid.
        // Drivers and owners then get their own labels.
        if (user != null && user.getUser_id() != null) {
            tabLayout.setVisibility(View.GONE);
            naviLayout.setVisibility(View.VISIBLE);
            // A missing portrait clears the header image; a present one is loaded only when the
            // getUserInfo reply arrives.
            if (TextUtils.isEmpty(user.getPortrait()) || user.getPortrait() == null) {
                userHeader.setImageURI(null);
            }

            if (user.isDriver()) {
                initDriver();
            } else if (!user.isDriver()) {
                initOwnerOfCargo();
            }
        } else {
            // Guests see driver labels. initDriver makes naviLayout visible, so it must run before
            // the line that hides it again.
            initDriver();
            naviLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 货主
     */
    private void initOwnerOfCargo() {
        // Sets the cargo-owner texts and icons. With a token present it requests the order count,
        // whose reply fills tv_runningCount.
        naviLayout.setVisibility(View.VISIBLE);
        ttlText.setText(R.string.driver_seeking_goods);
        tblText.setText(R.string.zero_carload_line);
        btlText.setText(R.string.store);
        bblText.setText(R.string.nearby);
        ttrText.setText(R.string.i_use_van);
        btrText.setText(R.string.order_running_van);
        ttlImg.setImageResource(R.drawable.main_ll_goods_icon);
        btlImg.setImageResource(R.drawable.main_ll_recommend_icon);

        // No token means no count request, so the running-count text keeps its previous value.
        if (!TextUtils.isEmpty(Session.getInstance(this).getAccess_token())) {
            ZSKuaiCheNetUtils.getInstance().getOrderCount(this, false);
        }
    }

    /**
     * 司机
     */
    private void initDriver() {
        // Sets the driver texts and icons and hides the order-taking tile that initUserDate may
        // have shown for an owner.
        naviLayout.setVisibility(View.VISIBLE);
        ttlText.setText(R.string.orderrecord);
        btlText.setText(R.string.activity_driver_release_title);
        bblText.setText(R.string.store);
        ttrText.setText(R.string.i_has_van);
        btrText.setText(R.string.order_ongoing);
        ttlImg.setImageResource(R.drawable.main_ll_order_icon);
        btlImg.setImageResource(R.drawable.main_ll_goods_icon);
        ling_dan.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        // Stops the banner when the screen is no longer visible; onResume restarts it.
        main_viewpager.stopAutoScroll();
        super.onStop();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回键响应
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A fragment on the back stack is popped first, and that back press is consumed
            // without starting the exit logic.
            if (getSupportFragmentManager() != null && getSupportFragmentManager().popBackStackImmediate())
            //取出FragmentManager中的fragment
            {
                return true;
            }

            // Double-press exit: a press more than 1000 ms after the last one stores its time and
            // shows a hint. For presses at 5000 and 5600 ms the gap is 600, so the second press
            // exits. It opens the home screen and then kills this process.
            if (System.currentTimeMillis() - mkeyTime > 1000) {
                mkeyTime = System.currentTimeMillis();
                ToastUtils.showLong(this, R.string.keycode_back_2);
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // Both branches of the back-key handling return false rather than passing the key to
            // the superclass.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // dotBtns stays empty until advertisements load. The dot at the current position is
        // highlighted and all others are cleared, on every scroll callback.
        if (dotBtns.size() > 0) {
            for (int i = 0; i < dotBtns.size(); i++) {
                dotBtns.get(i).setSelected(false);
            }
            dotBtns.get(position).setSelected(true);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Every request made with this as callback reports here, and the method-name string selects
     * the branch. A name with no branch is ignored.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, final NetResult data, final String mothedName) {
        if (TextUtils.equals(mothedName, "getAllPlaces")) {

            // The places array is pulled out of the generic map and serialized back to a JSON
            // string for Session.
            if (data.isSuccess()) {

                Map<String, Object> retMap = GsonUtils.getInstance().fromJson(responseInfo.result,
                        new TypeToken<Map<String, Object>>() {
                        }.getType());
                String placeJson = GsonUtils.getInstance().toJson(retMap.get("places"));
                Session.getInstance(this).setAllPlaces(placeJson);
            }
            // Whether or not places were stored, a logged-in user next gets a profile-detail
            // request matching the role; a guest's spinner ends here.
            if (user != null) {
                if (user.isDriver()) {
                    ZSKuaiCheNetUtils.getInstance().getDriverUserDetail(user.getUser_id(), this, false);
                } else {
                    ZSKuaiCheNetUtils.getInstance().getUserDetail(user.getUser_id(), this, false);
                }
            } else {
                if (null != kvnProgress) {
                    kvnProgress.dismiss();
                }
            }
        } else if (TextUtils.equals(mothedName, "getDriverUserDetail")) {

            // The layout is refreshed and the spinner dismissed before the detail is parsed, so a
            // failed detail reply still ends the loading state.
            initUserDate();
            if (null != kvnProgress) {
                kvnProgress.dismiss();
            }
            if (data.isSuccess()) {

                // user_detail is converted from the generic map back to JSON and then into
                // DriverDetail for Session.
                Map<String, Object> retMap = GsonUtils.getInstance().fromJson(responseInfo.result,
                        new TypeToken<Map<String, Object>>() {
                        }.getType());
                DriverDetail driverDetail = GsonUtils.getInstance().fromJson(
                        GsonUtils.getInstance().toJson(retMap.get("user_detail")),
                        DriverDetail.class);
                Session.getInstance(this).setDriverDetail(driverDetail);
            }
        } else if (TextUtils.equals(mothedName, "getUserDetail")) {

            initUserDate();
            if (null != kvnProgress) {
                kvnProgress.dismiss();
            }
            if (data.isSuccess()) {

                Map<String, Object> retMap = GsonUtils.getInstance().fromJson(
                        responseInfo.result, new TypeToken<Map<String, Object>>() {
                        }.getType());
                // Same round trip as the driver branch, but into OwnerDetail.
                OwnerDetail ownerDetail = GsonUtils.getInstance().fromJson(
                        GsonUtils.getInstance().toJson(retMap.get("user_detail")),
                        OwnerDetail.class);
                Session.getInstance(this).setOwnerDetail(ownerDetail);
            }
        } else if (TextUtils.equals(mothedName, "login")) {

            // On success it stores the token and parses User from the same reply. Role "Owner"
            // makes a cargo owner, and any other role, including null, makes a driver. It then
            // refreshes the profile and the layout and moves on to places or profile detail.
            if (data.isSuccess()) {

                isPhoto = false;
                Session.getInstance(this).setAccess_token(data.getAccess_token());
                user = GsonUtils.getInstance().fromJson(responseInfo.result, User.class);
                Session.getInstance(this).setPhoneNum(account);
                if (TextUtils.equals(data.getRole(), "Owner")) {
                    user.setIsDriver(false);
                } else {
                    user.setIsDriver(true);
                }
                Session.getInstance(this).setUser(user);
                ZSKuaiCheNetUtils.getInstance().getUserInfo(this);
                initUserDate();
                // When places are missing, the detail request is chained from the getAllPlaces
                // reply instead of being sent here.
                if (Session.getInstance(this).getAllPlaces() == null) {
                    ZSKuaiCheNetUtils.getInstance().getAllPlaces(this);
                } else {
                    if (user.isDriver()) {
                        ZSKuaiCheNetUtils.getInstance().getDriverUserDetail(user.getUser_id(), this, false);
                    } else {
                        ZSKuaiCheNetUtils.getInstance().getUserDetail(user.getUser_id(), this, false);
                    }
                }
            } else {
                // A rejected login clears Session's user, so initUserDate falls back to the guest
                // layout.
                if (null != kvnProgress) {
                    kvnProgress.dismiss();
                }
                Session.getInstance(this).setUser(null);
                KVNProgress.showError(this);
                initUserDate();
            }
        } else if (TextUtils.equals(mothedName, "getAllCarModels")) {
            // The car-model list is stored as JSON text; getCarModelVersion triggers this again
            // when the version changes.
            if (data.isSuccess()) {

                Map<String, Object> retMap = GsonUtils.getInstance().fromJson(
                        responseInfo.result, new TypeToken<Map<String, Object>>() {
                        }.getType());
                String carJson = GsonUtils.getInstance().toJson(retMap.get("car_models"));
                Session.getInstance(this).setAllCarModels(carJson);
            }
        } else if (TextUtils.equals(mothedName, "getOrderParams")) {
            if (data.isSuccess()) {

                // Volumes and goods types are stored separately; onResume refetches if either is
                // missing.
                Map<String, Object> retMap = GsonUtils.getInstance().fromJson(
                        responseInfo.result, new TypeToken<Map<String, Object>>() {
                        }.getType());
                String volumesJson = GsonUtils.getInstance().toJson(retMap.get("volumes"));
                String goodsTypesJson = GsonUtils.getInstance().toJson(retMap.get("goods_types"));
                Session.getInstance(this).setVolumes(volumesJson);
                Session.getInstance(this).setGoodsTypes(goodsTypesJson);
            }
        } else if (TextUtils.equals(mothedName, "getAdvertisements")) {
            if (data.isSuccess()) {
                Map<String, Object> retMap = GsonUtils.getInstance().fromJson(
                        responseInfo.result, new TypeToken<Map<String, Object>>() {
                        }.getType());
                List<Advertisement> advertisements = GsonUtils.getInstance().fromJson(
                        GsonUtils.getInstance().toJson(retMap.get("advertisements")),
                        new TypeToken<List<Advertisement>>() {
                        }.getType());
                // An empty or missing list keeps the placeholder page. Otherwise each
                // advertisement adds one image page and one indicator dot, so dot i matches page
                // i.
                if (advertisements != null && advertisements.size() > 0) {
                    LinearLayout.LayoutParams packParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    advertisementPagers.clear();
                    for (int i = 0; i < advertisements.size(); i++) {
                        SimpleDraweeView advertisementPager = (SimpleDraweeView) getLayoutInflater().inflate(R.layout.view_advertisement_page, null);
                        // The stored image path is passed through UriUtils.getWebUrl before
                        // parsing.
                        advertisementPager.setImageURI(Uri.parse(UriUtils.getInstance().getWebUrl(advertisements.get(i).getImg_url())));
                        LogUtils.i("uri:" + UriUtils.getInstance().getWebUrl(advertisements.get(i).getImg_url()));
                        FancyButton dotBtn = new FancyButton(this);
                        dotBtn.setIconSelectedResource(R.drawable.viewpager_select);
                        dotBtn.setIconResource(R.drawable.viewpager_unselect);
                        dotBtns.add(dotBtn);
                        dotLayout.addView(dotBtn, packParams);
                        advertisementPagers.add(advertisementPager);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (TextUtils.equals(mothedName, "getOrderCount")) {
            if (data.isSuccess()) {
                Map<String, Object> retMap = GsonUtils.getInstance().fromJson(
                        responseInfo.result, new TypeToken<Map<String, Object>>() {
                        }.getType());
                // Gson maps JSON numbers in a generic map to Double, so a count of 3 serializes as
                // "3.0". The regex strips trailing zeros and then a trailing dot: "3.0" becomes
                // "3." and then "3", and "2.50" becomes "2.5".
                String runCount = GsonUtils.getInstance().toJson(retMap.get("running_count"));
                String waitingCount = GsonUtils.getInstance().toJson(retMap.get("waiting_count"));
                // The dot check keeps integer text such as "10" from losing its zero.
                if (runCount.indexOf(".") > 0) {
                    runCount = runCount.replaceAll("0+?$", "");
                    runCount = runCount.replaceAll("[.]$", "");
                }
                if (waitingCount.indexOf(".") > 0) {
                    waitingCount = waitingCount.replaceAll("0+?$", "");
                    waitingCount = waitingCount.replaceAll("[.]$", "");

                }
                // Only cargo owners see the running count, shown in parentheses.
                if (user != null) {
                    if (!user.isDriver()) {
                        tv_runningCount.setText("(" + runCount + ")");
                    }
                }
            }
        } else if (TextUtils.equals(mothedName, "getUserInfo")) {
            if (data.isSuccess()) {
                Map<String, Object> retMap = GsonUtils.getInstance().fromJson(
                        responseInfo.result, new TypeToken<Map<String, Object>>() {
                        }.getType());
                // A null portrait keeps the previous one, and the header is reloaded through
                // UriUtils.getWebUrl either way.
                String portrait = (String) retMap.get("portrait");
                user = Session.getInstance(this).getUser();
                if (portrait != null) {
                    user.setPortrait(portrait);
                }
                String uri = UriUtils.getInstance().getWebUrl(user.getPortrait());
                userHeader.setImageURI(Uri.parse(uri));
                LogUtils.i(user.getPortrait());
                // Score goes through toString, so a Gson Double or a string both parse; level is
                // read only for drivers.
                float score = Float.parseFloat(retMap.get("score").toString());
                LogUtils.i("score:" + score);
                user.setScore(score);
                if (user.isDriver()) {

                    float level = Float.parseFloat(retMap.get("level").toString());
                    user.setLevel(level);
                }
                user.setName((String) retMap.get("name"));
                // The updated user is written back to Session, so later initUserDate calls see the
                // new name and portrait.
                Session.getInstance(this).setUser(user);
                LogUtils.i("userInfo:" + user.getRole() + "," + user.getUser_id() + "," + user.getName() + "," + user.getLevel());
            }

        } else if (TextUtils.equals(mothedName, "getAppVersion")) {
            if (data.isSuccess()) {
                Map<String, Object> map = GsonUtils.getInstance().fromJson(
                        responseInfo.result, new TypeToken<Map<String, Object>>() {
                        }.getType());
                // The server version is compared to the installed version name by exact text
                // match, so any difference, not only a newer one, shows the update prompt.
                String appVersion = String.valueOf(map.get("app_version"));
                if (!TextUtils.isEmpty(appVersion)) {
                    if (!appVersion.equals(AppInfoUtils.getVersionName(this))) {
                        url = (String) map.get("app_download_url");
                        // The dialog is created once with this activity as listener; later
                        // outdated replies only show it again.
                        if (updateDialog == null) {
                            updateDialog = AlertDialog.showAlertView(this, getResources().getString(R.string
                                            .update_tip), getResources().getString(R.string.cancel),
                                    new String[]{getResources().getString(R.string.confirm)},
                                    this);
                        }
                        updateDialog.show();

                    }
                }
            }
        } else if (TextUtils.equals(mothedName, "getCarModelVersion")) {
            if (data.isSuccess()) {

                Map<String, Object> map = GsonUtils.getInstance().fromJson(
                        responseInfo.result, new TypeToken<Map<String, Object>>() {
                        }.getType());
                // The new version is saved before the full model list is requested.
                String car_model_version = String.valueOf(map.get("car_model_version"));
                if (!TextUtils.isEmpty(car_model_version)) {
                    if (!car_model_version.equals(Session.getInstance(this).getCarModelVersion())) {
                        Session.getInstance(this).setCarModelVersion(car_model_version);
                        ZSKuaiCheNetUtils.getInstance().getAllCarModels(this);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, String mothedName) {
        // Any failed request dismisses the spinner; the login branch repeats the same guarded
        // dismissal.
        if (null != kvnProgress) {
            kvnProgress.dismiss();
        }
        if (TextUtils.equals(mothedName, "login")) {
            if (null != kvnProgress) {
                kvnProgress.dismiss();
            }
        } else if (TextUtils.equals(mothedName, "getAllPlaces")) {
            // A failed places fetch still sends the role's profile-detail request, so the
            // post-login sequence continues.
            if (user != null) {

                if (user.isDriver()) {
                    ZSKuaiCheNetUtils.getInstance().getDriverUserDetail(user.getUser_id(), this, false);
                } else {
                    ZSKuaiCheNetUtils.getInstance().getUserDetail(user.getUser_id(), this, false);
                }
            }
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading, String mothedName) {

    }

    @Override
    public void onStart(String mothedName) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, String mothedName) {

    }

    /**
     * Only the update dialog is handled, and only with a download address; the intent asks the
     * system to view that address.
     */
    @Override
    public void confirm(Integer index, Dialog dialog) {
        if (dialog == updateDialog && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onDestroy() {

        // Clearing the token means the next launch needs the saved-credential login before
        // onResume refreshes the profile.
        Session.getInstance(this).setAccess_token(null);
        super.onDestroy();
    }

    /**
     * Static access to isPhoto for other classes in this package that hold a MainActivity
     * reference.
     */
    static boolean isPhotoCheck(MainActivity activity) {
        return activity.isPhoto;
    }
}
