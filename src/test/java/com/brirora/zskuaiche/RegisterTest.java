/*
 * Robolectric tests that walk the sign-up screens one activity at a time, checking after each step
 * both the record held by the shared `server` and the user kept in the `Session` singleton. Each
 * test builds the next screen by hand from the intent the previous one started. Screens opened for
 * a result get that result back through `returnResult`, or through `uploadPhoto` for the photo
 * screens. The private helpers below the tests carry the shared steps: account entry, the driver
 * form with its city picker, and the camera-and-upload round trip. Waits on server answers go
 * through `waitUntil`, and `idle` advances the main looper.
 */
package com.brirora.zskuaiche;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brirora.zskuaiche.activies.DriverIdCheckActivity;
import com.brirora.zskuaiche.activies.MainActivity;
import com.brirora.zskuaiche.activies.RegisterActivity;
import com.brirora.zskuaiche.activies.RegisterBusinessCheckActivity;
import com.brirora.zskuaiche.activies.RegisterBusinessPhotoCheckActivity;
import com.brirora.zskuaiche.activies.RegisterDriverCheckActivity;
import com.brirora.zskuaiche.activies.RegisterDriverCityActivity;
import com.brirora.zskuaiche.activies.RegisterDriverPhotoCheckActivity;
import com.brirora.zskuaiche.activies.RegisterSelectActivity;
import com.brirora.zskuaiche.activies.SelectPlaceActivity;
import com.brirora.zskuaiche.models.Place;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.models.User;
import com.brirora.zskuaiche.stubserver.StubServer;
import com.brirora.zskuaiche.views.SelectGridView;
import com.brirora.zskuaiche.views.buttons.FancyButton;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 4, 5 and 6: registering as a driver and as an owner, and fixing the data after a failed audit.
 */
public class RegisterTest extends AppTestBase {

    /**
     * Phone number for the accounts created here; the tests check `server.user(NEW_PHONE)`
     * afterwards, and the wrong-code test expects it to still be null.
     */
    private static final String NEW_PHONE = "13600000001";

    /**
     * Driver path: home, choice of role, account, driver form, photo screen, then back home with
     * status Waiting; the server record is checked both after the form and after the photos.
     */
    @Test
    public void newDriverRegistersFillsInCheckFormUploadsPhotosAndWaits() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // `fillDriverForm` clicks cells of the car type grids, and those stay hidden until the car
        // models are loaded (see the empty-name test), so this waits for them first.
        waitUntil(() -> Session.getInstance(main).getAllCarModels() != null);
        click(main, R.id.main_bt_register);
        RegisterSelectActivity select = next(main, RegisterSelectActivity.class);
        click(select, R.id.bt_register_driver);
        RegisterActivity register = next(select, RegisterActivity.class);
        // The driver button is expected to start the account screen with `selectType` 14; the
        // default -1 makes a missing extra fail too.
        assertEquals(14, register.getIntent().getIntExtra("selectType", -1));

        registerAccount(register, NEW_PHONE, true);
        RegisterDriverCheckActivity check = next(register, RegisterDriverCheckActivity.class);
        assertEquals(NEW_PHONE, text(check, R.id.tv_phoneNum));
        fillDriverForm(check, "刘师傅", "粤A66666");
        // The `cityDistribution` assertion below depends on this click made before the form is
        // sent.
        click(check, R.id.ib_deliver);
        click(check, R.id.registerdc_next);
        RegisterDriverPhotoCheckActivity photos = next(check, RegisterDriverPhotoCheckActivity.class);

        StubServer.User driver = server.user(NEW_PHONE);
        assertEquals("刘师傅", driver.name);
        assertEquals("粤A66666", driver.carNo);
        assertEquals("1", driver.carModelId);
        // `assertEquals` on a list also checks order: the city ids must come back in the order
        // `fillDriverForm` picks the cities, 广州市 then 深圳市.
        assertEquals(Arrays.asList("440100", "440300"), driver.cityIds);
        assertTrue(driver.cityDistribution);
        // Sending the form alone leaves the account Unsubmitted; only the submit on the photo
        // screen moves it to Waiting.
        assertEquals("Unsubmitted", driver.status);

        // The second argument is both the request code and the `ID_CHECK_KEY` extra that
        // `uploadPhoto` expects for that photo view.
        uploadPhoto(photos, R.id.iv_license, 20);
        uploadPhoto(photos, R.id.iv_truck, 21);
        assertTrue(server.user(NEW_PHONE).photos.keySet().containsAll(Arrays.asList("License", "Truck")));

        // The first right item of the title bar submits the photos, which moves the account to
        // Waiting and returns to the home screen.
        clickRightItem(photos);
        MainActivity home = next(photos, MainActivity.class);
        assertEquals("Waiting", server.user(NEW_PHONE).status);
        User user = Session.getInstance(home).getUser();
        assertTrue(user.isDriver());
        assertEquals("Waiting", user.getUser_status());
        assertEquals(View.VISIBLE, home.findViewById(R.id.naviLayout).getVisibility());
    }

    /**
     * Owner path: same account step, but the owner form picks a single city through
     * `SelectPlaceActivity`, not the driver's multi-city list.
     */
    @Test
    public void newOwnerRegistersFillsInCheckFormUploadsPhotosAndWaits() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the place list before starting, since the picker later looks up 广东省 and 深圳市 by
        // name.
        waitUntil(() -> Session.getInstance(main).getAllPlaces() != null);
        click(main, R.id.main_bt_register);
        RegisterSelectActivity select = next(main, RegisterSelectActivity.class);
        click(select, R.id.bt_register_owner);
        RegisterActivity register = next(select, RegisterActivity.class);

        registerAccount(register, NEW_PHONE, true);
        RegisterBusinessCheckActivity check = next(register, RegisterBusinessCheckActivity.class);
        setText(check, R.id.et_name, "周女士");
        setText(check, R.id.et_cardId, "440101199203030033");
        click(check, R.id.rl_select_city);
        ShadowActivity.IntentForResult pick = startedForResult(check);
        // Built from the intent the form started, so extras such as `isNationwide` reach the
        // picker.
        SelectPlaceActivity places = Robolectric.buildActivity(SelectPlaceActivity.class, pick.intent).setup().get();
        // The default of true makes this fail when the extra is missing, not only when it is set.
        assertFalse(pick.intent.getBooleanExtra("isNationwide", true));
        GridView provinces = ((PullToRefreshGridView) places.findViewById(R.id.provinceGridView)).getRefreshableView();
        // `position` returns -1 for a missing name and `clickItem` rejects negative positions, so
        // a name absent from the grid fails here.
        clickItem(provinces, position(provinces.getAdapter(), "广东省"));
        GridView cities = ((PullToRefreshGridView) places.findViewById(R.id.cityGridView)).getRefreshableView();
        clickItem(cities, position(cities.getAdapter(), "深圳市"));
        click(places, R.id.submitBtn);
        returnResult(check, pick, places);
        assertEquals("深圳市", text(check, R.id.tv_city));
        setText(check, R.id.et_address, "福田区深南大道1号");
        click(check, R.id.registerbc_next);
        RegisterBusinessPhotoCheckActivity photos = next(check, RegisterBusinessPhotoCheckActivity.class);

        StubServer.User owner = server.user(NEW_PHONE);
        assertEquals("周女士", owner.name);
        // The owner keeps one `cityId`, the one picked here, unlike the driver's list of city ids.
        assertEquals("440300", owner.cityId);
        assertEquals("福田区深南大道1号", owner.address);

        uploadPhoto(photos, R.id.iv_business, 19);
        uploadPhoto(photos, R.id.iv_shop, 18);
        assertTrue(server.user(NEW_PHONE).photos.keySet().containsAll(Arrays.asList("Business", "Shop")));

        clickRightItem(photos);
        MainActivity home = next(photos, MainActivity.class);
        assertEquals("Waiting", server.user(NEW_PHONE).status);
        User user = Session.getInstance(home).getUser();
        assertFalse(user.isDriver());
        assertEquals("Waiting", user.getUser_status());
    }

    /**
     * A seeded driver whose audit failed opens the order tile: Cancel closes the dialog and starts
     * nothing, Confirm opens the driver form; sending it again resets the status.
     */
    @Test
    public void failedAuditLeadsFromHomeDialogToTheFormThatFailed() {
        loginAs(FAILED_DRIVER_PHONE, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Car models are awaited as well because `fillDriverForm` below clicks the car type grids.
        waitUntil(() -> Session.getInstance(main).getAccess_token() != null && main.user != null
                && Session.getInstance(main).getAllCarModels() != null);
        click(main, R.id.main_ll_order);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text is expected to carry the server's feedback on the failed audit.
        assertTrue(text(dialog.findViewById(R.id.messageTextView)).contains("车牌号与行驶证不符"));
        clickButton((ViewGroup) dialog.findViewById(R.id.buttonLayout), main.getString(R.string.cancel));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main, R.id.main_ll_order);
        dialog = ShadowDialog.getLatestDialog();
        clickButton((ViewGroup) dialog.findViewById(R.id.buttonLayout), main.getString(R.string.confirm));
        assertFalse(dialog.isShowing());
        RegisterDriverCheckActivity check = next(main, RegisterDriverCheckActivity.class);
        // The form is opened without the `isPhoto` extra.
        assertFalse(check.getIntent().hasExtra("isPhoto"));

        fillDriverForm(check, "赵师傅", "粤A77777");
        click(check, R.id.registerdc_next);
        // After a resubmission the form leads straight home, without passing through the photo
        // screen.
        next(check, MainActivity.class);

        StubServer.User driver = server.user(FAILED_DRIVER_PHONE);
        assertEquals("粤A77777", driver.carNo);
        // A resubmission clears the stored feedbacks and puts the account back to Waiting, on the
        // server and in the session.
        assertNull(driver.feedbacks);
        assertEquals("Waiting", driver.status);
        assertEquals("Waiting", Session.getInstance(main).getUser().getUser_status());
    }

    @Test
    public void registrationWithAWrongVerifyCodeIsRefusedWithTheServersReason() throws Exception {
        // Builds the account screen directly, with `selectType` 15, without passing through the
        // role choice.
        Intent intent = new Intent().putExtra("selectType", 15);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();

        registerAccount(register, NEW_PHONE, false);

        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("验证码错误", text(error.findViewById(R.id.message)));
        assertNull(shadowOf(register).getNextStartedActivity());
        // A refused code must leave no account on the server.
        assertNull(server.user(NEW_PHONE));
    }

    @Test
    public void emptyNameOnTheDriverCheckFormIsCaughtBeforeSending() {
        // A driver user with id "2" is put into the session before the form is built.
        User user = new User();
        user.setUser_id("2");
        user.setIsDriver(true);
        Session.getInstance(RuntimeEnvironment.getApplication()).setUser(user);
        final RegisterDriverCheckActivity check;
        synchronized (server) { // the server answers nothing meanwhile: the car models are not in yet
            check = Robolectric.buildActivity(RegisterDriverCheckActivity.class).setup().get();
            click(check, R.id.rl_selectType);
            // Inside the `synchronized` block the type grid stays GONE even after its row is
            // clicked.
            assertEquals(View.GONE, check.findViewById(R.id.selectVanTypeGridView).getVisibility());
        }
        // Once the lock is released the car models arrive; the name field is deliberately left
        // empty.
        waitUntil(() -> Session.getInstance(check).getAllCarModels() != null);
        setText(check, R.id.et_cardId, "440101199001011234");
        setText(check, R.id.et_carNum, "粤A11111");

        click(check, R.id.registerdc_next);

        Dialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(check.getString(R.string.tip_name_null), text(warning.findViewById(R.id.dialog_tv)));
        // Lets posted tasks run before checking that nothing was started or sent.
        idle();
        assertNull(shadowOf(check).getNextStartedActivity());
        // The seeded driver's record at `DRIVER_PHONE` keeps its old name, so the form sent no
        // update.
        assertEquals("李师傅", server.user(DRIVER_PHONE).name);
    }

    @Test
    public void photoScreenRecreatedWhileTheCameraIsOpenSurvivesTheCameraBeingLeft() {
        // Opens the photo screen directly with key 20, then rebuilds it while the camera intent is
        // still pending.
        Intent intent = new Intent().putExtra(DriverIdCheckActivity.ID_CHECK_KEY, 20);
        ActivityController<DriverIdCheckActivity> controller = Robolectric.buildActivity(DriverIdCheckActivity.class, intent).setup();
        click(controller.get(), R.id.bt_takephoto);
        ShadowActivity.IntentForResult capture = startedForResult(controller.get());
        // `recreate` replaces the activity instance; the camera result below reaches the new one.
        controller.recreate();

        // A cancelled capture followed by confirm must end in the "请上传图片" prompt, with no upload
        // attempted.
        shadowOf(controller.get()).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        click(controller.get(), R.id.bt_comfirm);
        assertEquals("请上传图片", text(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_tv)));
    }

    // ---- steps shared by the tests ----

    /** Types the account data, asks for a code and sends the form with the code sent or another one. */
    private static void registerAccount(RegisterActivity register, String phone, boolean rightCode) {
        setText(register, R.id.et_phoneNum, phone);
        click(register, R.id.bt_verify);
        // The code is read from the server's own record of what it sent.
        waitUntil(() -> server.lastVerifyCode(phone) != null);
        String sent = server.lastVerifyCode(phone);
        setText(register, R.id.et_password, "abc123");
        setText(register, R.id.et_comfirmPassword, "abc123");
        // For a wrong code, "0000" is used unless that was the code sent, then "1111"; e.g. sent
        // "0000" gives "1111", sent "4821" gives "0000", so it always differs.
        setText(register, R.id.et_verify, rightCode ? sent : ("0000".equals(sent) ? "1111" : "0000"));
        ((android.widget.CheckBox) register.findViewById(R.id.register_activity_cb)).setChecked(true);
        click(register, R.id.register_activity_btn_next);
        if (rightCode) {
            // A right code is expected to start the next screen once the server answers; a wrong
            // one to show a dialog with a non-empty message.
            waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        } else {
            waitUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null
                    && !text(ShadowDialog.getLatestDialog().findViewById(R.id.message)).isEmpty());
        }
    }

    /** Name, ID card, van 厢式货车 4.2 from the two grids, plate, and the cities 广州市 and 深圳市. */
    private static void fillDriverForm(RegisterDriverCheckActivity check, String name, String carNo) {
        setText(check, R.id.et_name, name);
        setText(check, R.id.et_cardId, "440101199001011234");
        setText(check, R.id.et_carNum, carNo);
        // Clicking the type row shows the type grid; picking a type then shows the length grid.
        click(check, R.id.rl_selectType);
        SelectGridView types = (SelectGridView) check.findViewById(R.id.selectVanTypeGridView);
        assertEquals(View.VISIBLE, types.getVisibility());
        clickCell(types, "厢式货车");
        SelectGridView lengths = (SelectGridView) check.findViewById(R.id.selectVanTypeLenghGridView);
        assertEquals(View.VISIBLE, lengths.getVisibility());
        clickCell(lengths, "4.2");
        assertEquals("厢式货车", text(check, R.id.tv_type_car));
        assertEquals("4.2", text(check, R.id.tv_type_lengh));

        click(check, R.id.rl_select_city);
        ShadowActivity.IntentForResult pick = startedForResult(check);
        RegisterDriverCityActivity cities = Robolectric.buildActivity(RegisterDriverCityActivity.class, pick.intent).setup().get();
        ListView provinceList = (ListView) cities.findViewById(R.id.lv_province);
        // This city picker offers no "全国" entry in its province list.
        assertEquals(-1, position(provinceList.getAdapter(), "全国"));
        clickItem(provinceList, position(provinceList.getAdapter(), "广东省"));
        ListView cityList = (ListView) cities.findViewById(R.id.lv_city);
        clickItem(cityList, position(cityList.getAdapter(), "广州市"));
        clickItem(cityList, position(cityList.getAdapter(), "深圳市"));
        // Picked cities are listed in click order, joined by "、".
        assertEquals("已选城市：广州市、深圳市", text(cities, R.id.tv_selected_cities));
        click(cities, R.id.bt_city_confirm);
        returnResult(check, pick, cities);
    }

    /** Opens DriverIdCheckActivity from the photo view, takes a picture, uploads it and hands the result back. */
    private static void uploadPhoto(Activity photos, int photoViewId, int key) throws IOException {
        click(photos, photoViewId);
        ShadowActivity.IntentForResult open = startedForResult(photos);
        assertEquals(key, open.requestCode);
        assertEquals(key, open.intent.getIntExtra(DriverIdCheckActivity.ID_CHECK_KEY, -1));
        DriverIdCheckActivity idCheck = Robolectric.buildActivity(DriverIdCheckActivity.class, open.intent).setup().get();

        click(idCheck, R.id.bt_takephoto);
        ShadowActivity.IntentForResult capture = startedForResult(idCheck);
        // The camera is asked to write to `EXTRA_OUTPUT`; the test plays the camera by writing
        // that file itself.
        Uri target = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File picture = new File(target.getPath());
        // Creates the folder, as a camera would, so that `FileOutputStream` can open the file.
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(("photo " + key).getBytes("UTF-8"));
        }
        // RESULT_OK with null data: the screen must rely on the path it chose, not on returned
        // data.
        shadowOf(idCheck).receiveResult(capture.intent, Activity.RESULT_OK, null);
        click(idCheck, R.id.bt_comfirm);
        // The screen may finish only after the upload's answer, hence the wait.
        waitUntil(idCheck::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(idCheck).getResultCode());
        Intent result = shadowOf(idCheck).getResultIntent();
        // The result hands back the file path under "imageUri"; it is forwarded unchanged to the
        // photo screen.
        assertEquals(picture.getPath(), result.getStringExtra("imageUri"));
        shadowOf(photos).receiveResult(open.intent, Activity.RESULT_OK, result);
    }

    // ---- small helpers ----

    /**
     * The activity that from started next, built and shown; waits for it (a server answer may start it).
     * The started-activity lists are shared by the whole app, so each step empties them after taking its start.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        shadowOf(from).clearNextStartedActivities();
        // Fails when a different screen was started than the one the test expects next.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen from just started for a result. */
    private static ShadowActivity.IntentForResult startedForResult(Activity from) {
        // Takes only the most recent start for result; null means the click started nothing.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(started);
        shadowOf(from).clearNextStartedActivities();
        return started;
    }

    /** Delivers the result the picked screen finished with to the screen that started it. */
    private static void returnResult(Activity caller, ShadowActivity.IntentForResult started, Activity picked) {
        // The picked screen must have finished itself with RESULT_OK before its result intent is
        // passed on.
        assertTrue(picked.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picked).getResultCode());
        shadowOf(caller).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picked).getResultIntent());
    }

    private static void clickRightItem(Activity activity) {
        // Clicks only the first child of `rightItems`; the submit item must stay first.
        ViewGroup items = (ViewGroup) activity.findViewById(R.id.rightItems);
        items.getChildAt(0).performClick();
    }

    /** Clicks the cell of a shown SelectGridView that carries the text. */
    private static void clickCell(SelectGridView grid, String name) {
        GridView cells = (GridView) grid.findViewById(R.id.gridView);
        // Idles first so the grid has laid out its cells; `getChildCount` sees only laid-out child
        // views, not every adapter item.
        idle();
        for (int i = 0; i < cells.getChildCount(); i++) {
            FancyButton cell = (FancyButton) cells.getChildAt(i).findViewById(R.id.name);
            if (name.equals(cell.getText())) {
                cell.performClick();
                idle();
                return;
            }
        }
        fail("no cell " + name);
    }

    private static int position(Adapter adapter, String name) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // `Place` items match on `getAreaname()`; other items on `String.valueOf`. The first
            // match wins, and -1 means no match.
            String text = item instanceof Place ? ((Place) item).getAreaname() : String.valueOf(item);
            if (name.equals(text)) {
                return i;
            }
        }
        return -1;
    }

    private static void clickItem(AdapterView<?> list, int position) {
        assertTrue(position >= 0);
        // Clicks with a null view and uses the position as the item id.
        list.performItemClick(null, position, position);
    }

    private static void clickButton(ViewGroup buttons, String label) {
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            // Only direct children that are `TextView`s with exactly this label are matched.
            if (button instanceof TextView && label.equals(((TextView) button).getText().toString())) {
                button.performClick();
                return;
            }
        }
        fail("no button " + label);
    }

    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }

    private static void setText(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void idle() {
        // Advances the main looper by 500 ms, running posted tasks and any delayed ones that fall
        // due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
