// The host's part (Android's, played by Robolectric): launches the app from the manifest's launcher
// and runs steps on it as a user would, following started and finished activities.
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class Host {
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final StringBuilder out = new StringBuilder();

    /** Starts the server replacement at the address the app is pointed at (setting, or -Dshipmerchant.server). */
    public static server.MerchantServer server() throws java.io.IOException {
        return server.MerchantServer.start(java.net.URI.create(System.getProperty("shipmerchant.server", "http://127.0.0.1:18080")).getPort());
    }

    /** Starts the activity that the manifest names as launcher. */
    public Host launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(intent);
        settle(100);
        return this;
    }

    /** From the start: accepts the consent dialog (first run) and logs in with the seed password. */
    public Host login(String phone) {
        launch();
        if (topDialog() != null) tap("tv_sure");
        settle(3500);
        type("et_username", phone);
        type("et_pwd", "Pass1234");
        if (!((android.widget.CheckBox) find("cb_regist")).isChecked()) tap("cb_regist");
        tap("btn_login");
        settle(2000);
        return this;
    }

    @SuppressWarnings("unchecked")
    void start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) top().pause().stop();
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity activity() {
        return stack.isEmpty() ? null : top().get();
    }

    ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Runs the main looper for the given time (and real time for network answers), following activities. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            follow();
            if (ms > 0) sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    void follow() {
        for (boolean moved = true; moved; ) {
            moved = false;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                moved = true;
            }
            while (!stack.isEmpty() && top().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                done.pause().stop().destroy();
                if (!stack.isEmpty()) top().restart().resume();
                moved = true;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        Dialog dialog = topDialog();
        View v = dialog != null ? dialog.findViewById(id) : null;
        if (v == null && activity() != null) v = activity().findViewById(id);
        if (v == null) throw new IllegalStateException("no view " + idName + " on screen");
        return v;
    }

    public Dialog topDialog() {
        if (activity() instanceof FragmentActivity) {
            List<Fragment> fs = ((FragmentActivity) activity()).getSupportFragmentManager().getFragments();
            for (int i = fs.size() - 1; i >= 0; i--) {
                if (fs.get(i) instanceof DialogFragment && ((DialogFragment) fs.get(i)).getDialog() != null
                        && ((DialogFragment) fs.get(i)).getDialog().isShowing()) return ((DialogFragment) fs.get(i)).getDialog();
            }
        }
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public void tap(String idName) {
        find(idName).performClick();
        settle(0);
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle(0);
    }

    public void back() {
        Dialog d = topDialog();
        if (d != null) d.onBackPressed(); else activity().onBackPressed();
        settle(0);
    }

    /** Prints the top activity, its title, the texts and ids on screen, any dialog and the last toast. */
    public String show() {
        StringBuilder s = new StringBuilder();
        Activity a = activity();
        s.append("activity: ").append(a == null ? "(none)" : a.getClass().getSimpleName()).append('\n');
        if (a != null) {
            s.append("title: ").append(a.getTitle()).append('\n');
            dump(a.getWindow().getDecorView(), s, "  ");
        }
        Dialog d = topDialog();
        if (d != null) {
            s.append("dialog:\n");
            dump(d.getWindow().getDecorView(), s, "  ");
        }
        if (ShadowToast.getTextOfLatestToast() != null) s.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        out.append(s);
        return s.toString();
    }

    static void dump(View v, StringBuilder s, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() > 0) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "";
            }
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            s.append(indent).append(v.getClass().getSimpleName());
            if (!id.isEmpty()) s.append(" #").append(id);
            if (!text.isEmpty()) s.append(" \"").append(text.replace('\n', ' ')).append('"');
            s.append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), s, indent);
        }
    }

    /** Runs one step of a script: tap, type, back, wait, show. */
    public void step(String line) {
        String[] p = line.trim().split("\\s+", 3);
        switch (p[0]) {
            case "tap": tap(p[1]); break;
            case "type": type(p[1], p.length > 2 ? p[2] : ""); break;
            case "back": back(); break;
            case "wait": settle(Long.parseLong(p[1])); break;
            case "show": System.out.print(show()); break;
            default: if (!p[0].isEmpty() && !p[0].startsWith("#")) throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
