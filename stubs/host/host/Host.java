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
import android.widget.PopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.KnownPlaces;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class Host {
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final StringBuilder out = new StringBuilder();
    final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    /** Started intents that name no activity of the app (a dial, a web page, the installer), in order. */
    public final List<Intent> external = new ArrayList<>();
    /** How many of them show has printed. */
    int printed;
    /** For each activity of the stack, the request code it was started for a result with, or -1. */
    final List<Integer> requestCodes = new ArrayList<>();

    /** Starts the server replacement at the address the app is pointed at (setting, or -Dshipmerchant.server). */
    public static server.MerchantServer server() throws java.io.IOException {
        return server.MerchantServer.start(java.net.URI.create(System.getProperty("shipmerchant.server", "http://127.0.0.1:18080")).getPort());
    }

    /** The server replacement started anew from its seed (each test's start). */
    public static server.MerchantServer freshServer() throws java.io.IOException {
        return server.MerchantServer.restart(java.net.URI.create(System.getProperty("shipmerchant.server", "http://127.0.0.1:18080")).getPort());
    }

    /** Starts the activity that the manifest names as launcher. */
    public Host launch() {
        places();
        WeChat.install();
        // the device's shared storage (an SD card) is mounted
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(intent);
        settle(100);
        return this;
    }

    /** The AMap search stand-in's place data (the map provider's own on a device): the seed's "mapPlaces". */
    static void places() {
        if (!KnownPlaces.all().isEmpty()) return;
        try {
            for (java.util.Map<String, Object> p : server().store.table("mapPlaces")) {
                PoiItem place = new PoiItem((String) p.get("poiId"), new LatLonPoint((Double) p.get("latitude"), (Double) p.get("longitude")), (String) p.get("title"), (String) p.get("snippet"));
                place.setProvinceName((String) p.get("province"));
                place.setCityName((String) p.get("city"));
                place.setAdName((String) p.get("district"));
                KnownPlaces.add(place);
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Gives the device a location fix (as an emulator's geo fix), reported to the AMap location stand-in. */
    public void geo(double latitude, double longitude) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        AMapLocationClient.setFix(fix);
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

    void start(Intent intent) {
        start(intent, -1);
    }

    @SuppressWarnings("unchecked")
    void start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) top().pause().stop();
            requestCodes.add(requestCode);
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
            // a slow machine: the app's requests still under way are waited for (up to 10 s more)
        } while (System.currentTimeMillis() < end || ms > 0 && System.currentTimeMillis() < end + 10000
                && com.mirovio.library.net.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    void follow() {
        for (boolean moved = true; moved; ) {
            moved = false;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The instrumentation logs each start in two lists; this one holds its request code.
            ShadowActivity.IntentForResult started = next == null || stack.isEmpty() ? null : shadowOf(activity()).getNextStartedActivityForResult();
            // an activity of another app (WeChat) is that app's: the intent is logged like a dial's
            if (next != null && next.getComponent() != null && RuntimeEnvironment.getApplication().getPackageName().equals(next.getComponent().getPackageName())) {
                start(next, started == null ? -1 : started.requestCode);
                moved = true;
            } else if (next != null) {
                external.add(next);
            }
            // A started service runs as Android runs it: created, then given its start command.
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                try {
                    Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service)
                            .create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                moved = true;
            }
            while (!stack.isEmpty() && top().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                int requestCode = requestCodes.remove(requestCodes.size() - 1);
                // An activity that finished while behind others is stopped: it is not resumed again.
                if (stopped.remove(done)) done.destroy(); else done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    if (requestCode >= 0) {
                        shadowOf(top().get()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                    }
                    if (top().get().isFinishing()) stopped.add(top()); else top().restart().resume();
                }
                moved = true;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        Dialog dialog = topDialog();
        View v = dialog != null ? dialog.findViewById(id) : null;
        PopupWindow popup = popup();
        if (v == null && popup != null) v = popup.getContentView().findViewById(id);
        if (v == null && activity() != null) v = shown(activity().getWindow().getDecorView(), id);
        if (v == null && activity() != null) v = activity().findViewById(id);
        if (v == null) throw new IllegalStateException("no view " + idName + " on screen");
        return v;
    }

    /** The shown view with the id (of several pages' lists, the one on screen). */
    static View shown(View v, int id) {
        return shown(v, (View c) -> c.getId() == id);
    }

    static View shown(View v, java.util.function.Predicate<View> wanted) {
        if (!v.isShown()) return null;
        if (wanted.test(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                // Of a pager's pages only its current one is on screen (they lie side by side).
                if (g instanceof androidx.viewpager.widget.ViewPager && g.getWidth() > 0
                        && c.getLeft() != ((androidx.viewpager.widget.ViewPager) g).getCurrentItem() * g.getWidth()) continue;
                View f = shown(c, wanted);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The popup menu showing, if any. */
    public PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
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

    /** Taps the view with the id name; a name that is no id taps the shown text (a tab without an id). */
    public void tap(String idName) {
        if (RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName()) != 0) {
            find(idName).performClick();
        } else {
            View v = shown(activity().getWindow().getDecorView(), (View c) -> c instanceof TextView && idName.equals(((TextView) c).getText().toString()));
            if (v == null) throw new IllegalStateException("no view " + idName + " on screen");
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        }
        settle(0);
    }

    /** Taps row position of a list, or with a view id that view inside the row; of another group, its child. */
    public void tapItem(String listIdName, int position, String viewIdName) {
        View group = find(listIdName);
        if (!(group instanceof ListView)) {
            // Any other group (a tab bar, a RecyclerView): its child at the position, or the view with the id in it.
            View row = ((ViewGroup) group).getChildAt(position);
            (viewIdName == null ? row : row.findViewById(RuntimeEnvironment.getApplication().getResources().getIdentifier(viewIdName, "id",
                    RuntimeEnvironment.getApplication().getPackageName()))).performClick();
            settle(0);
            return;
        }
        ListView list = (ListView) group;
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) row = list.getAdapter().getView(position, null, list);
        // A row with a click listener of its own takes the tap itself, as on a device.
        if (viewIdName == null && row.hasOnClickListeners()) row.performClick();
        else if (viewIdName == null) list.performItemClick(row, position, list.getItemIdAtPosition(position));
        else row.findViewById(RuntimeEnvironment.getApplication().getResources().getIdentifier(viewIdName, "id",
                RuntimeEnvironment.getApplication().getPackageName())).performClick();
        settle(0);
    }

    /** Taps the shown text (or the clickable view holding it), for views without an id such as a bottom tab. */
    public void tapText(String text) {
        View v = topDialog() == null ? null : shown(topDialog().getWindow().getDecorView(), (View c) -> c instanceof TextView && text.contentEquals(((TextView) c).getText()));
        if (v == null) v = shown(activity().getWindow().getDecorView(), (View c) -> c instanceof TextView && text.contentEquals(((TextView) c).getText()));
        if (v == null) {
            // a link inside a text (a ClickableSpan over those words): the tap runs the link
            View holder = topDialog() == null ? null : shown(topDialog().getWindow().getDecorView(), (View c) -> link(c, text) != null);
            if (holder == null) holder = shown(activity().getWindow().getDecorView(), (View c) -> link(c, text) != null);
            if (holder == null) throw new IllegalStateException("no text " + text + " on screen");
            link(holder, text).onClick(holder);
            settle(0);
            return;
        }
        // The nearest view that takes the tap: one with a click listener or clickable (a tab), or a row of a list.
        for (; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.hasOnClickListeners() || v.isClickable() && !(v.getParent() instanceof android.widget.AdapterView)) {
                v.performClick();
                break;
            }
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
        }
        settle(0);
    }

    /** Turns the shown wheel to its option n as a swipe does: down, a move by whole rows, up (its listener runs). */
    public void wheel(String idName, int n) {
        com.contrarywind.view.WheelView wheel = (com.contrarywind.view.WheelView) find(idName);
        float row;
        try {
            java.lang.reflect.Method height = com.contrarywind.view.WheelView.class.getDeclaredMethod("itemHeight");
            height.setAccessible(true);
            row = (Float) height.invoke(wheel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        float from = wheel.getHeight() / 2f, to = from - (n - wheel.getCurrentItem()) * row;
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 0, from, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 0, to, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, 0, to, 0));
        settle(0);
    }

    /** Follows a link in the shown web page as a tap on it does: the app's WebViewClient decides; one it leaves is loaded. */
    public void link(String url) {
        android.webkit.WebView web = (android.webkit.WebView) shown(activity().getWindow().getDecorView(), (View c) -> c instanceof android.webkit.WebView);
        if (web == null) throw new IllegalStateException("no web page on screen");
        android.webkit.WebResourceRequest tap = new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        if (client == null || !client.shouldOverrideUrlLoading(web, tap)) web.loadUrl(url);
        settle(1500);
    }

    /** The link of the text view that covers exactly these words, if any. */
    static android.text.style.ClickableSpan link(View v, String words) {
        if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof android.text.Spanned)) return null;
        android.text.Spanned t = (android.text.Spanned) ((TextView) v).getText();
        for (android.text.style.ClickableSpan span : t.getSpans(0, t.length(), android.text.style.ClickableSpan.class)) {
            if (words.contentEquals(t.subSequence(t.getSpanStart(span), t.getSpanEnd(span)))) return span;
        }
        return null;
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle(0);
    }

    public void back() {
        Dialog d = topDialog();
        if (d != null) d.onBackPressed();
        else {
            // the back key as Android delivers it to the activity: onKeyDown, then onKeyUp, which calls onBackPressed
            android.view.KeyEvent.DispatcherState state = new android.view.KeyEvent.DispatcherState();
            new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK).dispatch(activity(), state, activity());
            new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK).dispatch(activity(), state, activity());
        }
        settle(0);
    }

    /** The user allows the permissions the top activity last asked for in the system's dialog. */
    public void allow() {
        ShadowActivity.PermissionsRequest r = shadowOf(activity()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        activity().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
        settle(0);
    }

    /** The user picks the photo file in the open picture selector (it answers the app and closes), or in the system's picker. */
    public void pick(String path) {
        if (!activity().getClass().getName().startsWith("com.luck.picture")) {
            // the system's photo picker (an intent that no activity of the app takes): the file comes
            // back as the result to the activity that asked
            Intent request = external.remove(external.size() - 1);
            shadowOf(activity()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(new java.io.File(path))));
            settle(1500);
            return;
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setRealPath(path);
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(java.util.Collections.singletonList(media));
        activity().finish();
        settle(1500);
    }

    /** The user confirms the app's last sign-in request in WeChat, as the WeChat user that the code stands for. */
    public void wechat(String code) {
        for (int i = external.size() - 1; i >= 0; i--) {
            if (WeChat.isFor(external.get(i))) {
                WeChat.signIn(external.remove(i), code);
                settle(1500);
                return;
            }
        }
        throw new IllegalStateException("no request to WeChat");
    }

    /** Prints the top activity, its title, the texts and ids on screen (a web page: its address), any dialog, the intents started for other apps since the last show and the last toast. */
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
        if (popup() != null) {
            s.append("popup:\n");
            dump(popup().getContentView(), s, "  ");
        }
        for (; printed < external.size(); printed++) {
            Intent i = external.get(printed);
            s.append("started: ").append(i.getAction()).append(' ').append(i.getDataString()).append(i.getType() == null ? "" : " " + i.getType()).append('\n');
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
        // a web page's address (WebView draws nothing here)
        String text = v instanceof TextView ? ((TextView) v).getText().toString()
                : v instanceof android.webkit.WebView ? String.valueOf(shadowOf((android.webkit.WebView) v).getLastLoadedUrl()) : "";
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

    /** Turns the device: the top activity is made anew from its saved state, as Android does on a rotation. */
    public void rotate() {
        top().recreate();
        settle(0);
    }

    /** Runs one step of a script: tap, item (list id, row, optional view id), text (tap a shown text), type, back, wait, show, allow (permissions asked), pick (photo file), wheel (id, option: turns a wheel), wechat (code: WeChat answers the sign-in), link (url: a link in the shown web page), geo (latitude longitude: the device location), rotate (turns the device). */
    public void step(String line) {
        String[] p = line.trim().split("\\s+", 3);
        switch (p[0]) {
            case "tap": tap(p[1]); break;
            case "item": {
                String[] q = line.trim().split("\\s+");
                tapItem(q[1], Integer.parseInt(q[2]), q.length > 3 ? q[3] : null);
                break;
            }
            case "type": type(p[1], p.length > 2 ? p[2] : ""); break;
            case "text": tapText(line.trim().substring(4).trim()); break;
            case "back": back(); break;
            case "wait": settle(Long.parseLong(p[1])); break;
            case "geo": geo(Double.parseDouble(p[1]), Double.parseDouble(p[2])); break;
            case "show": System.out.print(show()); break;
            case "allow": allow(); break;
            case "pick": pick(p[1]); break;
            case "wechat": wechat(p[1]); break;
            case "link": link(p[1]); break;
            case "wheel": wheel(p[1], Integer.parseInt(p[2])); break;
            case "rotate": rotate(); break;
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
