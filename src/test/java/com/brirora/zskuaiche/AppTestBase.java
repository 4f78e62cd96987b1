package com.brirora.zskuaiche;

import android.content.Context;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.stubserver.StubServer;
import com.brirora.zskuaiche.utils.NetUtils;
import com.brirora.zskuaiche.utils.SharedPreferencesUtils;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Clock;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server runs in this JVM on the port of R.string.server_url
 * (started once, back to its seed data before each test), and the app starts each test with no
 * saved login, no cache and fresh singletons. Seeded accounts: README.md (the stand-in server).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Owner 王先生 (id "1"), 500 points, familiar vans: both drivers below. */
    public static final String OWNER_PHONE = "13800000001";
    /** Driver 李师傅 (id "2"), van car_id "1" 厢式货车 4.2, about 0.9 km from the default location. */
    public static final String DRIVER_PHONE = "13900000001";
    /** Driver 张师傅 (id "3"), van car_id "2" 高栏车 6.8, in 深圳市 (about 100 km away). */
    public static final String FAR_DRIVER_PHONE = "13900000002";
    /** Driver 赵师傅 (id "4"), audit failed (feedback on car_no). */
    public static final String FAILED_DRIVER_PHONE = "13700000001";
    /** Owner 陈女士 (id "5"), audit failed (feedback on the shop photo). */
    public static final String FAILED_OWNER_PHONE = "13700000002";
    /** Password of every seeded account. */
    public static final String PASSWORD = "123456";

    protected static StubServer server;

    @Before
    public void resetServerAndApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The app registers CrashHandler, which ends the process; an exception on a library's
        // background thread must not end the whole test run, so it is printed instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("Uncaught on " + thread.getName());
            e.printStackTrace();
        });
        if (server == null) {
            int port = URI.create(app.getString(R.string.server_url)).getPort();
            StubServer started = new StubServer();
            started.start(port);
            server = started;
        }
        server.reset();

        app.getSharedPreferences("profile.preferences", Context.MODE_PRIVATE).edit().clear().commit();
        File[] cached = new File(app.getCacheDir(), "ACache").listFiles();
        if (cached != null) {
            for (File file : cached) {
                file.delete();
            }
        }
        clearStatic(Session.class, "single");
        clearStatic(ZSKuaiCheNetUtils.class, "single");
        clearStatic(NetUtils.class, "single");

        PayTask.answerForTests = null;
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
    }

    @After
    public void stopPendingRequests() throws Exception {
        // Answers still on their way must not reach the next test's screens.
        Field field = NetUtils.class.getDeclaredField("single");
        field.setAccessible(true);
        NetUtils netUtils = (NetUtils) field.get(null);
        if (netUtils != null) {
            netUtils.stopHttpHandlers();
        }
        PayTask.answerForTests = null;
    }

    /** Runs the main looper until the server has answered nothing new for 300 ms: every answer is in. */
    protected static void settle() {
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        int answered = -1;
        long quietSince = 0;
        while (answered != server.answered() || Clock.systemUTC().millis() - quietSince < 300) {
            if (answered != server.answered()) {
                answered = server.answered();
                quietSince = Clock.systemUTC().millis();
            }
            mainLooper.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
        mainLooper.idle();
    }

    /**
     * Runs the main looper (moving its clock on, so delayed posts run too) until done is true; fails
     * after 10 s of wall time.
     */
    protected static void waitUntil(BooleanSupplier done) {
        long end = Clock.systemUTC().millis() + 10000;
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        while (true) {
            mainLooper.idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (Clock.systemUTC().millis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
            mainLooper.idleFor(Duration.ofMillis(50));
        }
    }

    /** Saves the credentials as LoginActivity does, so MainActivity logs in by itself when started. */
    protected static void loginAs(String phone, String password) {
        SharedPreferencesUtils preferences = new SharedPreferencesUtils(RuntimeEnvironment.getApplication());
        preferences.putValue("account", phone);
        preferences.putValue("password", password);
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
