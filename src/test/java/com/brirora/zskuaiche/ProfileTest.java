/*
 * Drives the profile, avatar, Alipay binding, evaluation, recommendation, score shop and
 * nearby-map screens end to end under Robolectric, against the server that AppTestBase provides.
 * Nearly every test logs a seeded account in with startMainAs and then walks from MainActivity
 * through ContentActivity to the target screen. Each step clicks a view and builds whichever
 * activity was started, using next. Pickers run as activities of their own, and deliverResult
 * hands their results back to the screen that started them. Assertions check the views on screen,
 * then the server's stored record, then the shared Session that screens update once the server has
 * answered.
 */
package com.brirora.zskuaiche;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.brirora.zskuaiche.activies.BindAlipay;
import com.brirora.zskuaiche.activies.ContentActivity;
import com.brirora.zskuaiche.activies.ConvenientBoxActivity;
import com.brirora.zskuaiche.activies.ConvenientNearbyMapActivity;
import com.brirora.zskuaiche.activies.DriverMyprofileActivity;
import com.brirora.zskuaiche.activies.EvaluateActivity;
import com.brirora.zskuaiche.activies.MainActivity;
import com.brirora.zskuaiche.activies.OwnerMyProfileActivity;
import com.brirora.zskuaiche.activies.RecommendActivity;
import com.brirora.zskuaiche.activies.RegisterDriverCityActivity;
import com.brirora.zskuaiche.activies.ScoreShopActivity;
import com.brirora.zskuaiche.activies.ScoreShopAddressActivity;
import com.brirora.zskuaiche.activies.ScoreShowDetailActivity;
import com.brirora.zskuaiche.activies.SelectPlaceActivity;
import com.brirora.zskuaiche.models.Place;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.models.User;
import com.brirora.zskuaiche.utils.NetUtils;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshGridView;
import com.brirora.zskuaiche.views.pulltorefresh.library.PullToRefreshListView;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issues 11 and 12 (minus the web screen): profiles, avatar, Alipay account, evaluations,
 * recommendations, score shop and points history, nearby services.
 */
public class ProfileTest extends AppTestBase {

    /** Logs the seeded account in through MainActivity and waits until its data is in the Session. */
    private ActivityController<MainActivity> startMainAs(String phone) {
        loginAs(phone, PASSWORD);
        // The controller is built only after loginAs, so MainActivity starts as the seeded
        // account. The wait below blocks until the access token, the user and the detail object
        // for that account's role are all in the Session.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final Session session = Session.getInstance(controller.get());
        // The server's record of the phone decides which detail the wait needs: a driver is ready
        // once getDriverDetail is set, an owner once getOwnerDetail is set.
        final boolean driver = server.user(phone).isDriver();
        waitUntil(() -> session.getAccess_token() != null && session.getUser() != null
                && (driver ? session.getDriverDetail() != null : session.getOwnerDetail() != null));
        // the next onResume reads the user's points with the token
        controller.pause().resume();
        // The points are read from the server after the pause and resume, and the wait compares
        // them with the Session's score. Tests that read the score later, such as the shop's 500,
        // therefore start with both values already equal.
        final int points = server.points(phone);
        waitUntil(() -> session.getUser().getScore() == points);
        settle();
        return controller;
    }

    /** Builds the activity that `from` started last, checking its class. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so one click can feed
        // only one next call. The class-name check fails fast when a click opened a different
        // screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the captured intent, so it sees the extras the start carried.
        // setup takes it through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result `child` finished with back to `parent`, which started it with `request`. */
    private static void deliverResult(Activity parent, Intent request, Activity child) {
        // The child must already have called finish. receiveResult then calls the parent's
        // onActivityResult with the child's result code and data, matched by the original request
        // intent.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * A ListView adapter puts header views first, so the position is shifted by the header count
     * and 0 is the first data row. No convertView is passed, so a new view is built from the
     * adapter's current data rather than a recycled row.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    /**
     * Place items are matched by area name and any other item by its string form. The first match
     * wins, and a name that is not listed fails the test at once instead of clicking a wrong row.
     */
    private static int indexOf(Adapter adapter, String text) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            String name = item instanceof Place ? ((Place) item).getAreaname() : String.valueOf(item);
            if (text.equals(name)) {
                return i;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    /**
     * The raw adapter position is used both as the position and as the id, with no header shift.
     * This agrees with indexOf, which also counts raw adapter positions.
     */
    private static void clickItem(AdapterView<?> list, int position) {
        View view = list.getAdapter().getView(position, null, list);
        list.performItemClick(view, position, position);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only the newest dialog is read, and it must still be showing. The check therefore has to
     * follow directly on the click that should raise the warning.
     */
    private static String warning() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.dialog_tv)).getText().toString();
    }

    @Test
    public void driverChangesServiceCitiesAndGoesOffline() {
        // The seeded driver serves 广州市 and 深圳市, has car number 粤A12345 and starts online. The city
        // text joins the city names with one space.
        MainActivity main = startMainAs(DRIVER_PHONE).get();
        main.findViewById(R.id.ll_mine).performClick();
        ContentActivity content = next(main, ContentActivity.class);
        content.findViewById(R.id.content_myprofile).performClick();
        final DriverMyprofileActivity profile = next(content, DriverMyprofileActivity.class);
        // The city text comes from the profile screen's own request, so it is waited for; the car
        // number and the online flag are then asserted directly.
        waitUntil(() -> "广州市 深圳市".equals(text(profile, R.id.tv_city)));
        assertEquals("粤A12345", text(profile, R.id.tv_car_no));
        assertTrue(profile.isOnline());
        settle(); // the screen's own load is in before the driver edits

        // 深圳市 out, 珠海市 in, through the city picker
        profile.findViewById(R.id.rl_city).performClick();
        // The picker is built from the very intent the profile started, so deliverResult can later
        // match that same request.
        Intent request = shadowOf(profile).getNextStartedActivity();
        RegisterDriverCityActivity picker = Robolectric.buildActivity(RegisterDriverCityActivity.class, request).setup().get();
        ListView provinces = (ListView) picker.findViewById(R.id.lv_province);
        clickItem(provinces, indexOf(provinces.getAdapter(), "广东省"));
        ListView cities = (ListView) picker.findViewById(R.id.lv_city);
        // Tapping the already chosen 深圳市 drops it and tapping 珠海市 adds it. That leaves 广州市 and
        // 珠海市, the text asserted once the result comes back.
        clickItem(cities, indexOf(cities.getAdapter(), "深圳市"));
        clickItem(cities, indexOf(cities.getAdapter(), "珠海市"));
        picker.findViewById(R.id.bt_city_confirm).performClick();
        deliverResult(profile, request, picker);
        // The profile shows the picked cities as soon as the result arrives, before anything is
        // saved.
        assertEquals("广州市 珠海市", text(profile, R.id.tv_city));

        profile.findViewById(R.id.ib_online).performClick();
        assertFalse(profile.isOnline());
        // Save sends the cities and the online flag together. The server record is waited on for
        // the flag, and the city ids are then read directly because both come from this one save.
        profile.findViewById(R.id.bt_save).performClick();

        waitUntil(() -> !server.user(DRIVER_PHONE).online);
        // The server must hold exactly two city ids, listed in the order the profile shows the
        // cities.
        assertEquals(Arrays.asList("440100", "440400"), server.user(DRIVER_PHONE).cityIds);
        // the screen updates the session when the answer arrives, just after the server changed
        waitUntil(() -> "珠海市".equals(Session.getInstance(profile).getDriverDetail().getCitys().get(1).getAreaname()));
    }

    @Test
    public void ownerChangesCityAndAddress() {
        // The seeded owner's city and address are asserted without waiting, so this profile fills
        // them in as soon as it is set up.
        MainActivity main = startMainAs(OWNER_PHONE).get();
        main.findViewById(R.id.ll_mine).performClick();
        ContentActivity content = next(main, ContentActivity.class);
        content.findViewById(R.id.content_myprofile).performClick();
        OwnerMyProfileActivity profile = next(content, OwnerMyProfileActivity.class);
        assertEquals("广州市", text(profile, R.id.tv_city));
        assertEquals("天河区体育西路100号", text(profile, R.id.et_address));

        profile.findViewById(R.id.rl_city).performClick();
        Intent request = shadowOf(profile).getNextStartedActivity();
        SelectPlaceActivity picker = Robolectric.buildActivity(SelectPlaceActivity.class, request).setup().get();
        // PullToRefreshGridView wraps the real grid, and getRefreshableView returns the
        // AdapterView that takes item clicks and holds the adapter.
        AdapterView<?> provinces = ((PullToRefreshGridView) picker.findViewById(R.id.provinceGridView)).getRefreshableView();
        View submit = picker.findViewById(R.id.submitBtn);
        // no city of 湖南省 is chosen yet: nothing to submit
        clickItem(provinces, indexOf(provinces.getAdapter(), "湖南省"));
        assertEquals(View.GONE, submit.getVisibility());
        // backItem returns from the city grid to the province grid, so a second province can be
        // opened in the same picker.
        picker.findViewById(R.id.backItem).performClick();
        // the owner's 广州市 is marked in 广东省 and would be submitted
        clickItem(provinces, indexOf(provinces.getAdapter(), "广东省"));
        assertEquals(View.VISIBLE, submit.getVisibility());
        AdapterView<?> cities = ((PullToRefreshGridView) picker.findViewById(R.id.cityGridView)).getRefreshableView();
        // Tapping 深圳市 replaces 广州市 as the owner's single city, which is what the profile text and
        // the server's city id below confirm.
        clickItem(cities, indexOf(cities.getAdapter(), "深圳市"));
        picker.findViewById(R.id.submitBtn).performClick();
        deliverResult(profile, request, picker);
        assertEquals("深圳市", text(profile, R.id.tv_city));

        EditText address = (EditText) profile.findViewById(R.id.et_address);
        // The address field is a plain EditText, so setText is the whole edit; the save then sends
        // it together with the newly picked city.
        address.setText("福田区深南大道6008号");
        profile.findViewById(R.id.bt_save).performClick();

        waitUntil(() -> "福田区深南大道6008号".equals(server.user(OWNER_PHONE).address));
        // The city id is read right after the address arrives, since both are stored by the same
        // save.
        assertEquals("440300", server.user(OWNER_PHONE).cityId);
        // The Session's owner detail changes only when the screen handles the save's answer, which
        // can come after the server's record has changed, hence the wait.
        waitUntil(() -> "深圳市".equals(Session.getInstance(profile).getOwnerDetail().getCity().getAreaname()));
    }

    @Test
    public void pickedImageBecomesThePortraitShownOnTheHomeScreen() throws Exception {
        // The controller is kept because the home screen must later be paused and resumed to
        // reload the user.
        ActivityController<MainActivity> mainController = startMainAs(OWNER_PHONE);
        MainActivity main = mainController.get();
        main.findViewById(R.id.ll_mine).performClick();
        ContentActivity content = next(main, ContentActivity.class);

        content.findViewById(R.id.content_head).performClick();
        // content_head opens the avatar menu as a PopupWindow, and Robolectric records the latest
        // popup on the application's shadow.
        PopupWindow popup = shadowOf(content.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.bt_album).performClick();
        Intent pick = shadowOf(content).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // These bytes are written to a temporary file and returned as the picked image. The
        // server's copy is compared with them byte for byte, so the upload must send the file
        // unchanged.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4, 5};
        File source = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write(picture);
        }
        // Playing back the gallery's answer with a file URI is what starts the upload.
        shadowOf(content).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));

        // The server records a portrait path once the upload is stored, and server.upload returns
        // the bytes saved under that path.
        waitUntil(() -> server.user(OWNER_PHONE).portrait != null);
        String portrait = server.user(OWNER_PHONE).portrait;
        assertArrayEquals(picture, server.upload(portrait));
        settle();
        // the finished upload has left the list that stopHttpHandlers cancels
        assertTrue(NetUtils.getInstance().httpHandlers.isEmpty());

        // back on the home screen the avatar shows the new portrait
        content.finish();
        // Resuming MainActivity makes it read the user again, which brings the new portrait into
        // the Session and then into the header view.
        mainController.pause().resume();
        waitUntil(() -> portrait.equals(Session.getInstance(main).getUser().getPortrait()));
        SimpleDraweeView header = (SimpleDraweeView) main.findViewById(R.id.userHeader);
        // A relative portrait path is shown with the server_url string in front, so the expected
        // URI is that prefix plus the stored path.
        assertEquals(main.getString(R.string.server_url) + portrait, shownUri(header).toString());
        source.delete();

        // a portrait the server gives as a full https address is shown as it is
        String secure = main.getString(R.string.server_url).replace("http://", "https://") + portrait;
        // Setting the field directly changes what the next user read returns, without any upload.
        server.user(OWNER_PHONE).portrait = secure;
        mainController.pause().resume();
        waitUntil(() -> secure.equals(Session.getInstance(main).getUser().getPortrait()));
        // Here nothing is put in front, because the stored value already carries its own scheme
        // and host.
        assertEquals(secure, shownUri(header).toString());
    }

    @Test
    public void avatarPopupNeedsATokenAndOutlivesARecreatedScreen() {
        // a new user as registration leaves it: no token until the audit
        User newUser = new User();
        // Only a user id is set, so the Session holds no access token, which is the case
        // content_head checks before opening anything.
        newUser.setUser_id("6");
        Session.getInstance(RuntimeEnvironment.getApplication()).setUser(newUser);
        ContentActivity unaudited = Robolectric.buildActivity(ContentActivity.class).setup().get();
        unaudited.findViewById(R.id.content_head).performClick();
        // No popup is created at all, so the latest popup is null rather than a hidden window;
        // none was opened earlier in this test.
        assertNull(shadowOf(unaudited.getApplication()).getLatestPopupWindow());

        // the system recreates the screen while the camera is open, then the camera is left
        MainActivity main = startMainAs(OWNER_PHONE).get();
        main.findViewById(R.id.ll_mine).performClick();
        // The controller is kept so that recreate can rebuild this screen. The popup and its
        // take-photo button are then reached the way a user would reach them.
        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        controller.get().findViewById(R.id.content_head).performClick();
        shadowOf(controller.get().getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_takephoto).performClick();
        Intent capture = shadowOf(controller.get()).getNextStartedActivity();
        // recreate destroys the activity and builds a new instance from the saved state, so the
        // cancelled result is delivered to the new instance.
        controller.recreate();
        shadowOf(controller.get()).receiveResult(capture, Activity.RESULT_CANCELED, null);
        // A cancelled capture must leave the rebuilt screen open rather than finishing it.
        assertFalse(controller.get().isFinishing());
    }

    /** The image URI a SimpleDraweeView was last given (Fresco 0.9 keeps it in its controller's supplier). */
    private static Uri shownUri(SimpleDraweeView view) throws Exception {
        // SimpleDraweeView does not expose the URI it shows, so reflection reads the controller's
        // data source supplier and then the image request that supplier holds.
        Field supplierField = PipelineDraweeController.class.getDeclaredField("mDataSourceSupplier");
        supplierField.setAccessible(true);
        Object supplier = supplierField.get(view.getController());
        // The request field is looked up on the supplier's runtime class, since the supplier is an
        // inner object that keeps the request it was built from.
        Field requestField = supplier.getClass().getDeclaredField("val$imageRequest");
        requestField.setAccessible(true);
        return ((ImageRequest) requestField.get(supplier)).getSourceUri();
    }

    @Test
    public void alipayAccountIsBoundAndShownOnTheNextVisit() {
        // An account is bound on the server before login, so the screen's first load has to show
        // it.
        server.call("bindingPayAccount", OWNER_PHONE, "pay_account", "old@example.com");
        MainActivity main = startMainAs(OWNER_PHONE).get();
        main.findViewById(R.id.ll_mine).performClick();
        ContentActivity content = next(main, ContentActivity.class);
        content.findViewById(R.id.rl_bindpay).performClick();
        BindAlipay bind = next(content, BindAlipay.class);
        waitUntil(() -> "old@example.com".equals(text(bind, R.id.tv_account)));
        ((EditText) bind.findViewById(R.id.et_payaccount)).setText("wang@example.com");
        bind.findViewById(R.id.bt_submit).performClick();
        // The server is waited on first, and then the screen's own text, which changes only when
        // the submit's answer is handled.
        waitUntil(() -> "wang@example.com".equals(server.payAccount(OWNER_PHONE)));
        waitUntil(() -> "wang@example.com".equals(text(bind, R.id.tv_account)));
        bind.finish();

        // A second visit builds a new BindAlipay, which has to show the new account after its own
        // load.
        content.findViewById(R.id.rl_bindpay).performClick();
        final BindAlipay again = next(content, BindAlipay.class);
        waitUntil(() -> "wang@example.com".equals(text(again, R.id.tv_account)));
    }

    @Test
    public void bindingAnEmptyAccountIsRefusedByTheScreen() {
        MainActivity main = startMainAs(OWNER_PHONE).get();
        main.findViewById(R.id.ll_mine).performClick();
        ContentActivity content = next(main, ContentActivity.class);
        content.findViewById(R.id.rl_bindpay).performClick();
        BindAlipay bind = next(content, BindAlipay.class);
        // Submitting with the field untouched raises the warning dialog, and the server's record
        // keeps its earlier value.
        bind.findViewById(R.id.bt_submit).performClick();
        assertEquals("账号不能为空", warning());
        assertEquals("", server.payAccount(OWNER_PHONE));
    }

    @Test
    public void driverReadsTheCommentAnOwnerLeftOnAnOrder() {
        // The order is set up entirely through server calls. The owner creates it, the driver
        // takes it and moves it from TakeEffect to Running, the owner finishes it, and the owner
        // leaves a comment with score 4.
        Map<String, Object> order = server.call("addOrder", OWNER_PHONE, "start_city", "广州市", "start_address", "天河区天河路208号",
                "end_city", "深圳市", "end_address", "福田区深南大道", "delivery_time", "2030-01-01 10:00",
                "original_price", "300", "price", "300");
        String orderId = String.valueOf(order.get("order_id"));
        assertEquals(Boolean.TRUE, server.call("addOrder", DRIVER_PHONE, "order_id", orderId).get("success"));
        assertEquals(Boolean.TRUE, server.call("updateOrderStatus", DRIVER_PHONE, "order_id", orderId, "owner_id", "1",
                "current_status", "TakeEffect", "next_status", "Running").get("success"));
        assertEquals(Boolean.TRUE, server.call("modifyOrderStatus", OWNER_PHONE, "order_id", orderId,
                "current_status", "Running", "next_status", "Finish").get("success"));
        assertEquals(Boolean.TRUE, server.call("addComment", OWNER_PHONE, "order_id", orderId,
                "comment", "准时送达，服务很好", "score", "4").get("success"));

        // The driver logs in only after the comment exists, so the evaluation screen's first load
        // already includes it.
        MainActivity main = startMainAs(DRIVER_PHONE).get();
        main.findViewById(R.id.ll_mine).performClick();
        ContentActivity content = next(main, ContentActivity.class);
        content.findViewById(R.id.rl_evaluate).performClick();
        EvaluateActivity evaluate = next(content, EvaluateActivity.class);
        // A driver's evaluation screen carries the driver_evaluate title.
        assertEquals(main.getString(R.string.driver_evaluate), text(evaluate, R.id.titleText));
        final ListView list = ((PullToRefreshListView) evaluate.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        // The adapter count includes the pull-to-refresh header views, so exactly one data row is
        // expected.
        waitUntil(() -> list.getAdapter().getCount() == 1 + list.getHeaderViewsCount());
        View row = row(list, 0);
        assertEquals("准时送达，服务很好", ((TextView) row.findViewById(R.id.tv_comment)).getText().toString());
        // The route is shown as start city and end city joined by a spaced dash.
        assertEquals("广州市 - 深圳市", ((TextView) row.findViewById(R.id.tv_route)).getText().toString());
        // Score 4 from the comment call appears as a rating of 4, compared with a small tolerance
        // because it is a float.
        assertEquals(4f, ((android.widget.RatingBar) row.findViewById(R.id.rb_level)).getRating(), 0.01f);
    }

    /** Phone contacts for RecommendActivity's query: the rows a test inserts. */
    public static class ContactsStandIn extends ContentProvider {
        /**
         * Rows are kept only in this provider instance, in insertion order, and every query
         * returns all of them.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor has exactly the requested columns. Selection, arguments and sort order
            // are ignored, and a column that a row lacks comes back null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues values : rows) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = values.get(projection[i]);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The incoming values are copied, so adding _ID does not change the caller's object.
            ContentValues row = new ContentValues(values);
            // _ID is the row's 1-based position. For a second insert, size is 1 before adding, so
            // _ID is 2 and the returned URI ends in 2.
            row.put(ContactsContract.CommonDataKinds.Phone._ID, rows.size() + 1);
            rows.add(row);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public String getType(Uri uri) {
            // Type, delete and update report nothing: a null type and zero rows affected.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void contactIsRecommendedAndShownAsRecommended() {
        // Registering the provider under the contacts authority routes the activity's query of
        // Phone.CONTENT_URI to it.
        Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
        ContentValues contact = new ContentValues();
        contact.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, 7);
        contact.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, "刘老板");
        // The number is stored with a country code and spaces. The row later shows 13600000008, so
        // the screen drops +86 and the spaces before showing or sending it.
        contact.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "+86 136 0000 0008");
        contact.put(ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY, "liu");
        contact.put(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY, "7r1");
        assertNotNull(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()
                .insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contact));

        RecommendActivity recommend = openRecommendAsOwner();
        final ListView list = ((PullToRefreshListView) recommend.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        // Both conditions are waited for together: one data row, and personCount reading 0 from
        // the server's answer, so the first load of recommended numbers has arrived.
        waitUntil(() -> list.getAdapter().getCount() == 1 + list.getHeaderViewsCount() && "0".equals(text(recommend, R.id.personCount)));
        View row = row(list, 0);
        assertEquals("13600000008", ((TextView) row.findViewById(R.id.phone)).getText().toString());
        assertEquals("刘老板", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // A visible recommend button marks a contact not yet recommended.
        assertEquals(View.VISIBLE, row.findViewById(R.id.recommendBtn).getVisibility());

        row.findViewById(R.id.recommendBtn).performClick();
        // The server receives the number in its stripped form, not the form stored in contacts.
        waitUntil(() -> server.user(OWNER_PHONE).recommended.contains("13600000008"));
        // a pull-down re-reads the recommended numbers (so a late first answer can't leave the row unmarked)
        ((PullToRefreshListView) recommend.findViewById(R.id.pullToRefreshListView)).headerBeginRefreshing();
        // row builds a fresh view each time, so it reflects the adapter's data after the refresh.
        // Recommended and the button are shown exclusively.
        waitUntil(() -> row(list, 0).findViewById(R.id.recommended).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.recommendBtn).getVisibility());
    }

    /** Opens 推荐 from the owner's 我的. */
    private RecommendActivity openRecommendAsOwner() {
        // The same login and navigation path used by the other owner tests, ending on the
        // recommend screen.
        MainActivity main = startMainAs(OWNER_PHONE).get();
        main.findViewById(R.id.ll_mine).performClick();
        ContentActivity content = next(main, ContentActivity.class);
        content.findViewById(R.id.recommendLayout).performClick();
        return next(content, RecommendActivity.class);
    }

    @Test
    public void twoContactsTappedBeforeTheFirstAnswerAreBothShownAsRecommended() {
        Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
        // Two contacts are inserted: i = 0 gives id 7 and 13600000008, and i = 1 gives id 8 and
        // 13600000009. No sort key or lookup key is set, so those columns come back null.
        for (int i = 0; i < 2; i++) {
            ContentValues contact = new ContentValues();
            contact.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, 7 + i);
            contact.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, "联系人" + i);
            contact.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "1360000000" + (8 + i));
            org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contact);
        }
        RecommendActivity recommend = openRecommendAsOwner();
        final ListView list = ((PullToRefreshListView) recommend.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        waitUntil(() -> list.getAdapter().getCount() == 2 + list.getHeaderViewsCount());
        settle();

        // both taps land before either answer is handled
        row(list, 0).findViewById(R.id.recommendBtn).performClick();
        row(list, 1).findViewById(R.id.recommendBtn).performClick();
        // The server must hold both numbers, and afterwards each row must show as recommended, so
        // handling the second answer must not clear the first row's mark.
        waitUntil(() -> server.user(OWNER_PHONE).recommended.size() == 2);
        settle();
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.recommended).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.recommended).getVisibility());
    }

    @Test
    public void ownerRedeemsGoodsAndThePointsHistoryShowsIt() {
        MainActivity main = startMainAs(OWNER_PHONE).get();
        main.findViewById(R.id.ll_mine).performClick();
        ContentActivity content = next(main, ContentActivity.class);
        content.findViewById(R.id.exchange).performClick();
        final ScoreShopActivity shop = next(content, ScoreShopActivity.class);
        // The owner's 500 points were waited into the Session by startMainAs, so the shop shows
        // them without waiting.
        assertEquals("500", text(shop, R.id.tv_my_score));
        final ListView goods = (ListView) shop.findViewById(R.id.lv_goods);
        // The count is compared directly with the three goods the server offers.
        waitUntil(() -> goods.getAdapter().getCount() == 3);
        View first = row(goods, 0);
        assertEquals("200分", ((TextView) first.findViewById(R.id.bt_score)).getText().toString());
        String goodsName = ((TextView) first.findViewById(R.id.goodsName)).getText().toString();

        // bt_score opens the address form for this goods, and the form shows the goods name it was
        // given.
        first.findViewById(R.id.bt_score).performClick();
        ScoreShopAddressActivity address = next(shop, ScoreShopAddressActivity.class);
        assertEquals(goodsName, text(address, R.id.goodsName));
        ((EditText) address.findViewById(R.id.et_name)).setText("王先生");
        ((EditText) address.findViewById(R.id.et_phone)).setText(OWNER_PHONE);
        ((EditText) address.findViewById(R.id.et_address)).setText("广州市天河区体育西路100号");
        address.findViewById(R.id.bt_exchange).performClick();
        // The form finishes itself after a successful exchange, and only then is the server's
        // balance checked: 500 minus 200 leaves 300.
        waitUntil(address::isFinishing);
        assertEquals(300, server.points(OWNER_PHONE));
        assertEquals("王先生", server.exchanges().get(0).name);

        shop.findViewById(R.id.tv_score_detail).performClick();
        ScoreShowDetailActivity history = next(shop, ScoreShowDetailActivity.class);
        final ListView records = (ListView) history.findViewById(R.id.lv_detail);
        waitUntil(() -> records.getAdapter().getCount() == 1);
        View record = row(records, 0);
        // The exchange appears as one record of minus 200, and its description names the redeemed
        // goods.
        assertEquals("-200", ((TextView) record.findViewById(R.id.tv_score)).getText().toString());
        assertTrue(((TextView) record.findViewById(R.id.tv_describe)).getText().toString().contains(goodsName));
    }

    @Test
    public void goodsCostingMoreThanThePointsAreRefusedByTheRow() {
        MainActivity main = startMainAs(OWNER_PHONE).get();
        main.findViewById(R.id.ll_mine).performClick();
        ContentActivity content = next(main, ContentActivity.class);
        content.findViewById(R.id.exchange).performClick();
        ScoreShopActivity shop = next(content, ScoreShopActivity.class);
        final ListView goods = (ListView) shop.findViewById(R.id.lv_goods);
        waitUntil(() -> goods.getAdapter().getCount() == 3);
        // The third goods, at index 2, costs 3000, more than the owner's 500.
        View dear = row(goods, 2);
        assertEquals("3000分", ((TextView) dear.findViewById(R.id.bt_score)).getText().toString());

        dear.findViewById(R.id.bt_score).performClick();
        // The row itself compares the price with the points and shows the warning. No address form
        // is started, and the server keeps 500.
        assertEquals("积分不够", warning());
        assertNull(shadowOf(shop).getNextStartedActivity());
        assertEquals(500, server.points(OWNER_PHONE));
    }

    @Test
    public void petrolStationKindShowsTheNearbyStationsOnly() {
        // No login here: the convenient box is opened from a fresh MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_conbox).performClick();
        ConvenientBoxActivity box = next(main, ConvenientBoxActivity.class);
        box.findViewById(R.id.box_gasstation).performClick();
        ConvenientNearbyMapActivity map = next(box, ConvenientNearbyMapActivity.class);
        assertEquals(main.getString(R.string.nearly_gasstation), text(map, R.id.titleText));

        final BaiduMap baiduMap = map.mMapView.getMap();
        // Markers appear only once the nearby search has answered, so the list is waited on before
        // it is read.
        waitUntil(() -> !baiduMap.getMarkers().isEmpty());
        List<String> titles = new ArrayList<>();
        for (Marker marker : baiduMap.getMarkers()) {
            titles.add(marker.getTitle());
        }
        // The marker order must match the order of the stations in the search results.
        assertEquals(Arrays.asList("中石化东风路加油站", "中石油人民路加油站", "中石化海珠加油站"), titles);

        // Clicking the second marker must show an info window that names that same station.
        baiduMap.performMarkerClick(baiduMap.getMarkers().get(1));
        View info = baiduMap.getInfoWindow().getView();
        assertEquals("中石油人民路加油站", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());

        // each kind's label names what its search finds
        box.findViewById(R.id.box_park).performClick();
        ConvenientNearbyMapActivity parks = next(box, ConvenientNearbyMapActivity.class);
        // The title is read from the park screen and every 附近 is removed. What remains is the word
        // that each marker title must contain.
        String kind = text(parks, R.id.titleText).replace("附近", "");
        BaiduMap parkMap = parks.mMapView.getMap();
        waitUntil(() -> !parkMap.getMarkers().isEmpty());
        for (Marker marker : parkMap.getMarkers()) {
            // The marker's title is passed as the failure message, so a mismatching station is
            // named in the report.
            assertTrue(marker.getTitle(), marker.getTitle().contains(kind));
        }
    }
}
