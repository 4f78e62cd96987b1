package com.brirora.zskuaiche;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.models.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not one of the tests: its name matches no test pattern):
 * {@code mvn -o -q test -Dtest=StartApp [-Dstart.account=13900000001 -Dstart.password=123456]}.
 * It launches the app through the manifest's launcher under Robolectric, against the stand-in
 * server (started in this JVM with its seed data), with the saved login given (if any), lets the
 * start-up calls come back and prints what the home screen shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void showHomeScreen() throws Exception {
        String account = System.getProperty("start.account");
        if (account != null && !account.isEmpty()) {
            loginAs(account, System.getProperty("start.password", PASSWORD));
        }
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

        Session session = Session.getInstance(home);
        try {
            waitUntil(() -> session.getAllPlaces() != null && session.getVolumes() != null);
            if (account != null) {
                waitUntil(() -> session.getUser() != null && session.getUser().getName() != null);
            }
        } catch (AssertionError e) {
            System.out.println("(not every start-up answer came back within 10 s)");
        }

        StringBuilder out = new StringBuilder();
        out.append("\n=== ").append(launcher.getName()).append(" (launcher: ").append(launch.getAction()).append(")\n");
        User user = session.getUser();
        if (user == null) {
            out.append("Logged out").append(account != null ? " (saved login " + account + " was refused)" : "").append('\n');
        } else {
            out.append("Logged in: ").append(user.getName()).append(user.isDriver() ? " (Driver)" : " (Owner)")
                    .append(", points ").append(user.getScore()).append('\n');
        }
        ViewPager pager = (ViewPager) home.findViewById(R.id.main_viewpager);
        out.append("Advertisement pages: ").append(pager.getAdapter().getCount()).append('\n');
        out.append("Screen:\n");
        describe(home.getWindow().getDecorView(), out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append("Dialog:\n");
                describe(dialog.getWindow().getDecorView(), out);
            }
        }
        System.out.println(out);
    }

    /** The shown texts in layout order, buttons in brackets. */
    private static void describe(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.append("  ").append(view instanceof Button ? "[" + text + "]" : text).append('\n');
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
