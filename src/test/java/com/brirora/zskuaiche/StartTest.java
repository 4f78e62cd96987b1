/*
 * Robolectric tests of start-up, login, password reset, logout, update prompt, about screen, store
 * tile, location reports and crash logging. The home screen is launched through the manifest's
 * launcher intent, optionally after `loginAs` saved a login. Started activities are taken from the
 * application's shared list by `nextStarted` and built by hand with `open`. Some tests also act on
 * the `server` directly through `server.call`, acting as another user. The `Session` singleton and
 * the saved preferences carry state between screens within a test. The crash test runs
 * `CrashProcess` in a JVM of its own and reads the files it leaves.
 */
package com.brirora.zskuaiche;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirora.zskuaiche.activies.AboutUsActivity;
import com.brirora.zskuaiche.activies.ContentActivity;
import com.brirora.zskuaiche.activies.LoginActivity;
import com.brirora.zskuaiche.activies.LoginForgetPWActivity;
import com.brirora.zskuaiche.activies.MainActivity;
import com.brirora.zskuaiche.activies.WebActivity;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.services.LocationService;
import com.brirora.zskuaiche.utils.NetUtils;
import com.brirora.zskuaiche.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 6 (start, log in, forgotten password, log out, app update, about us), the store tile
 * (WebActivity) and issue 13 (driver position reports, crash log), through the real screens
 * against the stand-in server.
 */
public class StartTest extends AppTestBase {

    /** The app as the launcher starts it: the manifest's MAIN/LAUNCHER activity. */
    private static ActivityController<MainActivity> launchHome() {
        // Also checks that the manifest's launcher is `MainActivity`, so the tests start where a
        // device would.
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /**
     * Returns only once the start-up calls of a saved login have answered: user, token, and the
     * driver or owner detail.
     */
    private static ActivityController<MainActivity> launchHomeLoggedIn(String phone) {
        loginAs(phone, PASSWORD);
        ActivityController<MainActivity> home = launchHome();
        Session session = Session.getInstance(home.get());
        waitUntil(() -> session.getUser() != null && session.getAccess_token() != null
                && (session.getDriverDetail() != null || session.getOwnerDetail() != null));
        return home;
    }

    /** The next activity the app started that is of this class (others started before it are skipped). */
    private static Intent nextStarted(Class<? extends Activity> type) {
        // Consumes the application-wide list of started activities, dropping any of other classes,
        // so an earlier start of the wanted class is lost once skipped; fails when the list runs
        // out.
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        fail("no " + type.getSimpleName() + " was started");
        return null;
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, nextStarted(type)).setup().get();
    }

    /**
     * Also requires the view to be shown and to have a click listener (`performClick` returns true
     * only then).
     */
    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.isShown());
        assertTrue(view.performClick());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * `isShown` is false when the view or any of its ancestors is not visible.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    /** A shown dialog holding a TextView with this text, or null. */
    private static Dialog dialogWithText(String text) {
        // Searches every shown dialog's view tree for an exact text match, via `findText`.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose text equals `text` exactly; returns the first one
     * found.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * A new wrapper per call; its `getValue("password")` gives back the plain password although
     * the raw preference differs (see the login test).
     */
    private static SharedPreferencesUtils preferences() {
        return new SharedPreferencesUtils(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeLoggedOutLoadsDataAndOffersLoginAndRegister() {
        MainActivity home = launchHome().get();
        Session session = Session.getInstance(home);
        ViewPager pager = (ViewPager) home.findViewById(R.id.main_viewpager);
        // Also waits for three advertisement pages, so that the counts below are final.
        waitUntil(() -> session.getAllPlaces() != null && session.getVolumes() != null
                && session.getGoodsTypes() != null && session.getAllCarModels() != null
                && pager.getAdapter().getCount() == 3);

        assertTrue(shown(home, R.id.main_bt_login));
        assertTrue(shown(home, R.id.main_bt_register));
        assertFalse(shown(home, R.id.naviLayout));
        // 我的 needs a user; the nearby services don't
        assertFalse(shown(home, R.id.ll_mine));
        assertTrue(shown(home, R.id.ll_conbox));
        assertNull(session.getUser());
        // one page and one dot per advertisement of the server
        assertEquals(3, ((LinearLayout) home.findViewById(R.id.dotLayout)).getChildCount());
        // The volume and goods type counts are the ones the server returned at start-up.
        assertEquals(2, session.getVolumes().size());
        assertEquals(5, session.getGoodsTypes().size());
        // the server has this app's version: no update prompt
        assertNull(dialogWithText(string(R.string.update_tip)));

        // The login button must start `LoginActivity`.
        click(home, R.id.main_bt_login);
        nextStarted(LoginActivity.class);
    }

    @Test
    public void homeAfterSavedOwnerLoginShowsTheOwnersTiles() {
        // one of the owner's orders taken by a driver: under way
        Map<String, Object> order = server.call("addOrder", OWNER_PHONE, "start_city", "广州市", "start_address", "天河区天河路208号",
                "end_city", "深圳市", "end_address", "福田区深南大道", "delivery_time", "2030-01-01 10:00",
                "original_price", "300", "price", "300");
        // The driver takes the owner's new order, which makes it one order under way for the
        // owner.
        assertEquals(Boolean.TRUE, server.call("addOrder", DRIVER_PHONE, "order_id", String.valueOf(order.get("order_id"))).get("success"));
        ActivityController<MainActivity> homeController = launchHomeLoggedIn(OWNER_PHONE);
        MainActivity home = homeController.get();
        Session session = Session.getInstance(home);

        assertFalse(session.getUser().isDriver());
        assertEquals(server.user(OWNER_PHONE).token, session.getAccess_token());
        assertTrue(shown(home, R.id.naviLayout));
        assertFalse(shown(home, R.id.tabLayout));
        assertEquals("司机找货", text(home, R.id.ttlText));
        assertEquals("我要用车", text(home, R.id.ttrText));
        assertEquals("商城", text(home, R.id.btlText));
        assertEquals("附近", text(home, R.id.bblText));
        assertTrue(shown(home, R.id.ling_dan));
        assertEquals("运输中的车", text(home, R.id.btrText));
        // The running-vans count arrives after a request, hence the wait for "(1)".
        waitUntil(() -> "(1)".equals(text(home, R.id.tv_runningCount)));

        // the same account logging in again (another device, a new home screen) leaves this session valid
        server.call("login", null, "account", OWNER_PHONE, "password", PASSWORD, "device_id", "another");
        // Pausing and resuming the home screen makes it check the session again; no timeout dialog
        // may follow.
        homeController.pause().resume();
        settle();
        assertNull(dialogWithText(string(R.string.login_time_out)));
        assertNotNull(session.getUser());
        // every answered request has left the list that stopHttpHandlers cancels
        assertTrue(NetUtils.getInstance().httpHandlers.isEmpty());
    }

    @Test
    public void homeAfterSavedDriverLoginShowsTheDriversTiles() {
        MainActivity home = launchHomeLoggedIn(DRIVER_PHONE).get();
        Session session = Session.getInstance(home);

        assertTrue(session.getUser().isDriver());
        // The driver detail loaded at start-up carries the seeded plate.
        assertEquals("粤A12345", session.getDriverDetail().getCar_no());
        assertTrue(shown(home, R.id.naviLayout));
        assertEquals("订单记录", text(home, R.id.ttlText));
        assertEquals("我有车", text(home, R.id.ttrText));
        assertEquals("发布回程车", text(home, R.id.btlText));
        assertEquals("商城", text(home, R.id.bblText));
        assertFalse(shown(home, R.id.ling_dan));
    }

    @Test
    public void logInFromTheHomeScreen() {
        ActivityController<MainActivity> homeController = launchHome();
        MainActivity home = homeController.get();
        click(home, R.id.main_bt_login);
        // Pauses and stops the home screen, as when the login screen covers it.
        homeController.pause().stop();
        LoginActivity login = open(LoginActivity.class);

        // nothing typed: the warning closes with its button
        click(login, R.id.bt_login);
        Dialog empty = dialogWithText(string(R.string.start_login_empty));
        assertNotNull(empty);
        assertTrue(findText(empty.getWindow().getDecorView(), string(R.string.confirm)).performClick());
        assertFalse(empty.isShowing());

        type(login, R.id.et_account, DRIVER_PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.bt_login);
        // The login screen finishes itself once the server's answer has been handled.
        waitUntil(login::isFinishing);

        Session session = Session.getInstance(login);
        assertEquals(server.user(DRIVER_PHONE).token, session.getAccess_token());
        assertTrue(session.getUser().isDriver());
        assertNotNull(session.getDriverDetail());
        // credentials saved for the next start, the password not in plain text
        SharedPreferences raw = login.getSharedPreferences("profile.preferences", Context.MODE_PRIVATE);
        assertEquals(DRIVER_PHONE, raw.getString("account", null));
        assertNotNull(raw.getString("password", null));
        assertNotEquals(PASSWORD, raw.getString("password", null));
        // Read back through `SharedPreferencesUtils`, the stored value gives the plain password
        // again.
        assertEquals(PASSWORD, preferences().getValue("password"));

        // Bringing the home screen back must show the logged-in tiles without a relaunch.
        homeController.restart().start().resume();
        waitUntil(() -> session.getUser().getName() != null);
        assertTrue(shown(home, R.id.naviLayout));
        assertFalse(shown(home, R.id.tabLayout));
        assertEquals("订单记录", text(home, R.id.ttlText));
    }

    @Test
    public void logInWithAWrongPasswordShowsTheErrorAndStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, OWNER_PHONE);
        type(login, R.id.et_password, "654321");
        click(login, R.id.bt_login);
        waitUntil(() -> dialogWithText(string(R.string.without_account_or_password_error)) != null);

        // A refused login keeps the screen open and stores no token, user, account or password.
        assertFalse(login.isFinishing());
        assertNull(Session.getInstance(login).getAccess_token());
        assertNull(Session.getInstance(login).getUser());
        assertNull(preferences().getValue("account"));
        assertNull(preferences().getValue("password"));
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithTheNewOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget);
        LoginForgetPWActivity forget = open(LoginForgetPWActivity.class);

        type(forget, R.id.et_phone, OWNER_PHONE);
        click(forget, R.id.bt_verify);
        Button verify = (Button) forget.findViewById(R.id.bt_verify);
        // the code is sent and the button counts down
        waitUntil(() -> server.lastVerifyCode(OWNER_PHONE) != null && !verify.isClickable());
        type(forget, R.id.et_verify, server.lastVerifyCode(OWNER_PHONE));
        type(forget, R.id.et_password, "newpw888");
        click(forget, R.id.bt_submit);
        // Only the reset screen finishes; the same login screen instance is then used with the new
        // password.
        waitUntil(forget::isFinishing);

        type(login, R.id.et_account, OWNER_PHONE);
        type(login, R.id.et_password, "newpw888");
        click(login, R.id.bt_login);
        waitUntil(login::isFinishing);
        assertEquals(server.user(OWNER_PHONE).token, Session.getInstance(login).getAccess_token());
        assertFalse(Session.getInstance(login).getUser().isDriver());
        assertEquals("newpw888", preferences().getValue("password"));
    }

    @Test
    public void logOutClearsSessionAndSavedLogin() {
        ActivityController<MainActivity> homeController = launchHomeLoggedIn(OWNER_PHONE);
        MainActivity home = homeController.get();
        click(home, R.id.ll_mine);
        homeController.pause().stop();
        ContentActivity content = open(ContentActivity.class);

        // 取消 only closes the dialog
        click(content, R.id.logout);
        Dialog dialog = dialogWithText(string(R.string.logout_tip));
        assertTrue(findText(dialog.getWindow().getDecorView(), string(R.string.cancel)).performClick());
        assertFalse(dialog.isShowing());
        assertFalse(content.isFinishing());
        assertNotNull(Session.getInstance(content).getUser());
        assertEquals(OWNER_PHONE, preferences().getValue("account"));

        // The second click is expected to show the same dialog instance again, which is why the
        // old `dialog` reference is searched for the confirm button.
        click(content, R.id.logout);
        assertTrue(findText(dialog.getWindow().getDecorView(), string(R.string.confirm)).performClick());
        assertFalse(dialog.isShowing());

        // Confirming finishes the screen and clears the session and the saved account and
        // password.
        assertTrue(content.isFinishing());
        Session session = Session.getInstance(content);
        assertNull(session.getUser());
        assertNull(session.getOwnerDetail());
        assertNull(session.getAccess_token());
        assertNull(preferences().getValue("account"));
        assertNull(preferences().getValue("password"));

        // The home screen, brought back, shows the logged-out `tabLayout`.
        homeController.restart().start().resume();
        assertTrue(shown(home, R.id.tabLayout));
        assertFalse(shown(home, R.id.naviLayout));
    }

    @Test
    public void anotherServerVersionPromptsAnUpdateThatOpensTheDownload() {
        // A server version other than the app's own (1.2, as the about screen shows) must lead to
        // the update prompt.
        server.setAppVersion("1.3");
        MainActivity home = launchHome().get();
        waitUntil(() -> dialogWithText(string(R.string.update_tip)) != null);

        Dialog dialog = dialogWithText(string(R.string.update_tip));
        assertTrue(findText(dialog.getWindow().getDecorView(), string(R.string.confirm)).performClick());
        // Confirming starts an ACTION_VIEW for `server_url` followed by "download/zskuaiche.apk".
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(home.getString(R.string.server_url) + "download/zskuaiche.apk", download.getDataString());
    }

    @Test
    public void updateRowSaysTheAppIsTheLatestVersion() {
        ActivityController<MainActivity> homeController = launchHomeLoggedIn(DRIVER_PHONE);
        click(homeController.get(), R.id.ll_mine);
        ContentActivity content = open(ContentActivity.class);

        click(content, R.id.rl_update);
        // With equal versions the update row answers "latest version" and shows no prompt.
        waitUntil(() -> dialogWithText(string(R.string.latest_version)) != null);
        assertNull(dialogWithText(string(R.string.update_tip)));
    }

    @Test
    public void aboutUsShowsTheAppNameAndVersion() {
        ActivityController<MainActivity> homeController = launchHomeLoggedIn(OWNER_PHONE);
        click(homeController.get(), R.id.ll_mine);
        ContentActivity content = open(ContentActivity.class);

        click(content, R.id.rl_about_us);
        AboutUsActivity about = open(AboutUsActivity.class);
        assertEquals("关于我们", text(about, R.id.titleText));
        assertEquals("快车", text(about, R.id.tv_app_name));
        assertEquals("当前版本：1.2", text(about, R.id.tv_version));
    }

    @Test
    public void storeTileOpensTheWebScreenOnTheStore() {
        MainActivity home = launchHomeLoggedIn(DRIVER_PHONE).get();
        click(home, R.id.main_ll_recommend);
        Intent intent = nextStarted(WebActivity.class);
        assertEquals("商城", intent.getStringExtra("title"));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("商城", text(web, R.id.titleText));
        WebView webView = (WebView) web.findViewById(R.id.webView);
        // The web screen loads exactly the URL passed in its "url" extra.
        assertEquals(intent.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("http://"));
    }

    @Test
    public void locationServiceReportsADriversPositionThatOwnersFindNearby() {
        // the app started the service as it came up
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        launchHomeLoggedIn(DRIVER_PHONE);
        // a point more than 5 km from every seeded van
        System.setProperty("stub.location.lat", "23.02");
        System.setProperty("stub.location.lng", "113.12");
        // No van is within reach of this point before the service reports.
        assertTrue(vansNear("113.12", "23.02").isEmpty());

        ServiceController<LocationService> running = Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
        // Waits until the server holds the driver's latitude 23.02; the longitude and the
        // session's location are checked next.
        waitUntil(() -> server.coordinates(DRIVER_PHONE) != null && server.coordinates(DRIVER_PHONE)[0] == 23.02);

        assertEquals(113.12, server.coordinates(DRIVER_PHONE)[1], 0);
        assertEquals(23.02, Session.getInstance(RuntimeEnvironment.getApplication()).getLocation().getLat(), 0);
        List<Map<String, Object>> vans = vansNear("113.12", "23.02");
        // The driver reported here is the only van near the point.
        assertEquals(1, vans.size());
        assertEquals("粤A12345", vans.get(0).get("car_no"));

        // once the service is destroyed no later fix is reported
        running.destroy();
        System.setProperty("stub.location.lat", "23.03");
        // Advances looper time by 11 minutes after moving the position to 23.03; a still-running
        // service could report it, so the stored latitude must stay 23.02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        settle();
        assertEquals(23.02, server.coordinates(DRIVER_PHONE)[0], 0);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> vansNear(String lng, String lat) {
        // Asks as the owner, with empty car model and city filters.
        Map<String, Object> answer = server.call("getFiveKilometreTruck", OWNER_PHONE,
                "longitude", lng, "latitude", lat, "car_model_id", "", "city_id", "");
        assertEquals(Boolean.TRUE, answer.get("success"));
        return (List<Map<String, Object>>) answer.get("trucks");
    }

    /**
     * The registered CrashHandler writes the crash file and then ends the process, so the crash runs
     * in a JVM of its own ({@link CrashProcess}); this test reads the file it leaves.
     */
    @Test
    public void anUncaughtExceptionLeavesACrashFileWithItsStackTrace() throws Exception {
        // Deletes the temporary folder even when the crash checks fail; reverse order removes
        // files before the folders holding them.
        Path dir = Files.createTempDirectory("zskuaiche-crash");
        try {
            runCrashProcess(dir);
        } finally {
            try (Stream<Path> files = Files.walk(dir)) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    private static void runCrashProcess(Path dir) throws Exception {
        List<String> command = new ArrayList<String>();
        // The child JVM is the one running this test, from the same `java.home`.
        command.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        // Passes every `robolectric.*` property on, so the child sets Robolectric up the same way.
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("robolectric.")) {
                command.add("-D" + name + "=" + System.getProperty(name));
            }
        }
        command.add("-D" + CrashProcess.DIR + "=" + dir);
        command.add("-cp");
        // Prefers the class path from `surefire.test.class.path` and falls back to
        // `java.class.path`.
        command.add(System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")));
        command.add("org.junit.runner.JUnitCore");
        command.add(CrashProcess.class.getName());
        File output = dir.resolve("output.txt").toFile();
        // stdout and stderr go together into output.txt, which goes into every failure message
        // below.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(output).start();
        // Gives the child 180 s; a process still running after that fails the test.
        assertTrue("crash process still running", process.waitFor(180, TimeUnit.SECONDS));

        String log = new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8);
        // ended by the handler (status 1) before JUnit could report the end of its run
        assertEquals("exit status\n" + log, 1, process.exitValue());
        // JUnitCore prints "Time: " at the end of a run, so its absence shows the process was
        // ended before that.
        assertFalse("the crash process ran to its end\n" + log, log.contains("Time: "));
        // The crash folder is looked for under `dir`, which the child uses as external storage.
        File[] crashFiles = dir.resolve("crash").toFile().listFiles();
        assertNotNull("no crash folder\n" + log, crashFiles);
        String crash = null;
        for (File file : crashFiles) {
            String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // Keeps a file named "crash-…" that holds the message; with several such files the
            // last one listed wins.
            if (file.getName().startsWith("crash-") && content.contains(CrashProcess.MESSAGE)) {
                crash = content;
            }
        }
        assertNotNull("no crash file with the exception\n" + log, crash);
        assertTrue(crash.contains("java.lang.IllegalStateException: " + CrashProcess.MESSAGE));
        assertTrue(crash.contains("at " + CrashProcess.class.getName()));
        // The crash file also carries the app's version name, 1.2.
        assertTrue(crash.contains("versionName=1.2"));
    }

    /** Run alone in a JVM by the test above: the app starts, then a thread dies of an uncaught exception. */
    @RunWith(RobolectricTestRunner.class)
    public static class CrashProcess {
        /**
         * Name of the system property through which the parent passes the folder to use.
         */
        static final String DIR = "start.crash.dir";
        static final String MESSAGE = "crash from StartTest";

        @Test
        public void crash() throws Exception {
            // a device with its SD card mounted, at a folder the parent test reads
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // The folder given by the parent becomes the emulated external storage directory.
            ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty(DIR)));
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    throw new IllegalStateException(MESSAGE);
                }
            }, "crashing");
            thread.start();
            // Waits up to 60 s for the thread; the crash handler is expected to end the JVM before
            // `join` returns.
            thread.join(60000);
            // Reached only if the process was still alive after the thread died.
            fail("the process was not ended by the crash handler");
        }
    }
}
