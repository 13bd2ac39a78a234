package com.branobex.childhood.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/**
 * The device's part, for Robolectric: it launches activities and services as the system would
 * (an activity stack, results, started and bound services), delivers user input (taps, text, the
 * BACK key, swipes), lets time pass, and reads what the screen shows. It holds no app logic.
 * The stub API server runs beside it, and the JVM's HTTP proxy setting points every host of the
 * app at that server.
 */
public class Host {
	/** Length that ShadowMediaPlayer reports for every stub server audio file, in ms. */
	public static final int AUDIO_MS = 30000;

	private static StubServer server;
	private final Application app;
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final Map<ActivityController<? extends Activity>, Integer> requestCodes = new HashMap<>();
	private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
	private int toastsSeen;

	/** The device's storage has 1 GiB free (Robolectric's StatFs reports none by default). */
	{
		ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 262144, 262144, 262144);
	}

	public Host() {
		freshProcess();
		startServer();
		app = RuntimeEnvironment.getApplication();
		ShadowMediaPlayer.setMediaInfoProvider(this::mediaInfo);
		network("wifi");
		bindServices();
	}

	/**
	 * Robolectric keeps one class loader for many tests, so the app's static state would outlive
	 * a test: this sets it back as a new process of the app would find it.
	 */
	private static void freshProcess() {
		Object[][] fields = {
				{ "com.branobex.childhood.player.PlayerManager", "instance", null },
				{ "com.branobex.childhood.player.PlayerManager", "status", 0 },
				{ "com.branobex.childhood.player.PlayServer", "status", 0 },
				{ "com.privilin.app.request.RequestSender", "instance", null },
				{ "com.privilin.app.entity.App", "activityList", new ArrayList<Object>() },
				{ "com.privilin.app.utils.RadioActions", "lastClickTime", 0L },
				{ "com.privilin.app.utils.AppConstants", "itemCount", 0 },
				{ "com.privilin.app.utils.AppConstants", "pageIndex", 0 },
				{ "com.privilin.app.utils.AppConstants", "selectedIndex", 0 },
				{ "com.privilin.app.utils.AppConstants", "isLoggedIn", false },
				{ "com.privilin.app.utils.AppConstants", "token", "" },
				{ "com.privilin.app.utils.AppConstants", "userId", "" },
				{ "com.branobex.childhood.fragment.DetailPlayerActivity", "isLooping", false },
				{ "com.branobex.childhood.fragment.DetailPlayerActivity", "isLocked", false },
				{ "com.branobex.childhood.fragment.CategoryRequestMoreDetailActivity", "resumeAfterPay", false },
				{ "com.branobex.childhood.fragment.CategoryRequestMoreDetailActivity", "albumId", 0 },
				{ "com.branobex.childhood.fragment.UpdateActivity", "isDownloading", false },
				{ "com.branobex.childhood.fragment.VideoActivity", "sActive", false },
				{ "com.branobex.childhood.fragment.VideoActivity", "sAspectChanged", false },
				{ "com.branobex.childhood.AppConfig", "channel", "0" } };
		for (Object[] f : fields) {
			try {
				java.lang.reflect.Field field = Class.forName((String) f[0]).getDeclaredField((String) f[1]);
				field.setAccessible(true);
				if (f[2] != null || !field.getType().isPrimitive()) {
					field.set(null, f[2]);
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("static state of the app changed: " + f[0] + "." + f[1], e);
			}
		}
	}

	/** Starts the stub API server once per JVM and points the HTTP proxy setting at it. */
	public static synchronized StubServer startServer() {
		if (server == null) {
			server = StubServer.start(0);
			System.setProperty("http.proxyHost", "localhost");
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
			System.setProperty("http.nonProxyHosts", "");
		}
		return server;
	}

	private ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
		return new ShadowMediaPlayer.MediaInfo(AUDIO_MS, 200);
	}

	/** The launcher activity from the manifest, as a tap on its icon starts it. */
	public Host launch() {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		push(intent, -1);
		settle();
		return this;
	}

	/** Starts a declared activity by an explicit Intent with the given extras. */
	public Host start(String activity, Map<String, ? extends Serializable> extras) {
		String cls = activity.startsWith(".") || !activity.contains(".")
				? app.getPackageName() + (activity.startsWith(".") ? "" : ".fragment.") + activity : activity;
		Intent intent = new Intent().setClassName(app, cls.replace("..", "."));
		for (Map.Entry<String, ? extends Serializable> e : extras.entrySet()) {
			intent.putExtra(e.getKey(), e.getValue());
		}
		push(intent, -1);
		settle();
		return this;
	}

	// ---------------------------------------------------------------- input

	/** Taps the n-th shown view with this id name (0 first), in the top window. */
	public Host tap(String idName, int n) {
		View v = find(idName, n);
		View row = v.hasOnClickListeners() ? null : rowOf(v);
		if (row == null) {
			v.performClick();
		} else {
			AdapterView<?> list = (AdapterView<?>) row.getParent();
			int pos = list.getPositionForView(row);
			list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
		}
		settle();
		return this;
	}

	public Host tap(String idName) {
		return tap(idName, 0);
	}

	/** Taps row n (adapter position) of the list, grid or gallery with this id name. */
	public Host item(String listId, int position) {
		AdapterView<?> list = (AdapterView<?>) find(listId, 0);
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		settle();
		return this;
	}

	public Host type(String idName, String text) {
		EditText field = (EditText) find(idName, 0);
		field.requestFocus(); // the finger that types has tapped the field first
		// and the activity reports it as its focus, as a device does (Robolectric's shadow only
		// when told)
		shadowOf(activityOf(field.getContext())).setCurrentFocus(field);
		field.setText(text);
		settle();
		return this;
	}

	/** Drags a finger up across the view (a list scrolls on towards its end), or sideways. */
	public Host swipe(String idName, String direction) {
		return swipe(idName, 0, direction);
	}

	/** The same drag on the n-th shown view with this id name (0 first), e.g. a pager's second list. */
	public Host swipe(String idName, int n, String direction) {
		View v = find(idName, n);
		float w = v.getWidth(), h = v.getHeight();
		float x0 = w / 2, y0 = h / 2, x1 = x0, y1 = y0;
		switch (direction) {
		case "up": y0 = h * 0.9f; y1 = h * 0.1f; break;
		case "down": y0 = h * 0.1f; y1 = h * 0.9f; break;
		case "left": x0 = w * 0.9f; x1 = w * 0.1f; break;
		default: x0 = w * 0.1f; x1 = w * 0.9f; break;
		}
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 10; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
					x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
		settle();
		return this;
	}

	/** The BACK key, as a device delivers it to the top window. */
	public Host back() {
		View top = topWindow();
		Activity a = top();
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		if (a != null && top == a.getWindow().getDecorView()) {
			a.dispatchKeyEvent(down);
			a.dispatchKeyEvent(up);
		} else if (top != null) {
			top.dispatchKeyEvent(down);
			top.dispatchKeyEvent(up);
		}
		settle();
		return this;
	}

	/** Lets this much time pass on the device's clock. */
	public Host waitMs(long ms) {
		for (long done = 0; done < ms; done += 100) {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - done)));
			drain();
			sleep(3);
		}
		settle();
		return this;
	}

	/** Lets this much time pass on the wall clock as well, for the app's own threads and timers. */
	public Host sleepMs(long ms) {
		for (long done = 0; done < ms; done += 100) {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - done)));
			drain();
			sleep(Math.min(100, ms - done));
		}
		settle();
		return this;
	}

	/**
	 * Lets this much time pass on the device's clock while the display draws the shown windows,
	 * a frame each 16 ms, as a device does (Robolectric draws none, so what moves on in draw(),
	 * such as a pager's scroll, otherwise stands still).
	 */
	public Host frames(long ms) {
		for (long done = 0; done < ms; done += 16) {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - done)));
			for (View w : windows()) {
				w.draw(new Canvas(Bitmap.createBitmap(Math.max(1, w.getWidth()), Math.max(1, w.getHeight()),
						Bitmap.Config.ARGB_8888)));
			}
		}
		settle();
		return this;
	}

	/**
	 * A finger put down, moved to or lifted at a point of the n-th shown view with this id name,
	 * given as fractions of its width and height; the view's touch handling gets it as a touch
	 * screen delivers it.
	 */
	public Host touch(String idName, int n, String action, float fx, float fy) {
		View v = find(idName, n);
		int a = action.equals("down") ? MotionEvent.ACTION_DOWN
				: action.equals("move") ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, a, v.getWidth() * fx, v.getHeight() * fy, 0));
		settle();
		return this;
	}

	private final java.util.Set<View> surfaces = java.util.Collections
			.newSetFromMap(new java.util.WeakHashMap<View, Boolean>());

	/**
	 * The system gives each shown SurfaceView of the top activity its surface once, as the
	 * compositor does (Robolectric makes none): its holder's callbacks hear surfaceCreated and
	 * surfaceChanged with the view's size.
	 */
	public Host surfaces() {
		List<View> found = new ArrayList<>();
		for (View w : top() == null ? new ArrayList<View>() : windows()) {
			collectSurfaces(w, found);
		}
		for (View v : found) {
			if (surfaces.add(v)) {
				org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(
						(android.view.SurfaceView) v).getFakeSurfaceHolder();
				for (android.view.SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) {
					c.surfaceCreated(holder);
					c.surfaceChanged(holder, android.graphics.PixelFormat.RGBX_8888, v.getWidth(), v.getHeight());
				}
			}
		}
		settle();
		return this;
	}

	private void collectSurfaces(View v, List<View> out) {
		if (v instanceof android.view.SurfaceView && v.isShown()) {
			out.add(v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collectSurfaces(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** The device's network: "wifi", "mobile" or "none". Connectivity receivers hear of it. */
	public Host network(String kind) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(kind.equals("wifi") ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				kind.equals("wifi") ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(kind.equals("mobile") ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
				kind.equals("mobile") ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		shadowOf(cm).setActiveNetworkInfo(kind.equals("wifi") ? wifi : kind.equals("mobile") ? mobile : null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		if (!stack.isEmpty()) {
			app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			settle();
		}
		return this;
	}

	// ---------------------------------------------------------------- the system's part

	private void push(Intent intent, int requestCode) {
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			if (!stack.isEmpty()) {
				ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
				below.pause().stop();
			}
			ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
			stack.add(c);
			requestCodes.put(c, requestCode);
			c.setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("no such activity: " + intent, e);
		}
	}

	/** Runs what the app posted, starts what it asked for, and lets replies from the server arrive. */
	public void settle() {
		long end = System.currentTimeMillis() + 400;
		while (System.currentTimeMillis() < end) {
			if (drain()) {
				end = System.currentTimeMillis() + 400;
			}
			sleep(10);
		}
	}

	private boolean drain() {
		boolean any = false;
		shadowOf(android.os.Looper.getMainLooper()).idle();
		ShadowApplication sa = shadowOf(app);
		Intent next;
		while ((next = sa.getNextStartedActivity()) != null) {
			int code = -1;
			Activity top = top();
			if (top != null) {
				ShadowActivity.IntentForResult r = shadowOf(top).peekNextStartedActivityForResult();
				if (r != null && r.intent.filterEquals(next)) {
					code = shadowOf(top).getNextStartedActivityForResult().requestCode;
				}
			}
			if (next.getComponent() == null) {
				continue; // an implicit intent (browser, installer): no such app on this device
			}
			push(next, code);
			any = true;
		}
		while ((next = sa.getNextStoppedService()) != null) {
			ServiceController<? extends Service> s = services.remove(next.getComponent().getClassName());
			if (s != null) {
				s.destroy();
			}
			any = true;
		}
		while ((next = sa.getNextStartedService()) != null) {
			service(next).startCommand(0, 1);
			any = true;
		}
		for (int i = stack.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = stack.get(i);
			if (c.get().isFinishing()) {
				finish(i);
				any = true;
			}
		}
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return any;
	}

	private void finish(int i) {
		ActivityController<? extends Activity> c = stack.remove(i);
		boolean wasTop = i == stack.size();
		if (wasTop) {
			c.pause();
		}
		c.stop().destroy();
		int code = requestCodes.remove(c);
		if (wasTop && !stack.isEmpty()) {
			ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
			if (code >= 0) {
				ShadowActivity sa = shadowOf(c.get());
				shadowOf(below.get()).receiveResult(c.getIntent(), sa.getResultCode(), sa.getResultIntent());
			}
			below.restart().resume();
		}
	}

	private ServiceController<? extends Service> service(Intent intent) {
		String cls = intent.getComponent().getClassName();
		ServiceController<? extends Service> s = services.get(cls);
		if (s == null) {
			try {
				s = Robolectric.buildService(Class.forName(cls).asSubclass(Service.class), intent).create();
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			services.put(cls, s);
		}
		return s.withIntent(intent);
	}

	/** Binding creates the service when the client first uses it, as BIND_AUTO_CREATE does. */
	private void bindServices() {
		try {
			ServiceInfo[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(),
					PackageManager.GET_SERVICES).services;
			for (ServiceInfo si : declared == null ? new ServiceInfo[0] : declared) {
				ComponentName name = new ComponentName(app.getPackageName(), si.name);
				shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(name), name,
						new LazyBinder(name));
			}
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private class LazyBinder extends Binder {
		private final ComponentName name;
		private IBinder real;

		LazyBinder(ComponentName name) {
			this.name = name;
		}

		private IBinder real() {
			if (real == null) {
				Intent intent = new Intent().setComponent(name);
				real = service(intent).get().onBind(intent);
			}
			return real;
		}

		@Override
		public IInterface queryLocalInterface(String descriptor) {
			return real().queryLocalInterface(descriptor);
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			return real().transact(code, data, reply, flags);
		}
	}

	// ---------------------------------------------------------------- reading the screen

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** The running instance of a service class, if the app has started or bound it. */
	public Service service(Class<? extends Service> cls) {
		ServiceController<? extends Service> s = services.get(cls.getName());
		return s == null ? null : s.get();
	}

	/**
	 * The shown windows of the top activity (its own, then its dialogs and popups) and those of
	 * no activity (a dialog made from the application's context), bottom first.
	 */
	private List<View> windows() {
		List<View> list = new ArrayList<>();
		WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
		for (String name : wm.getViewRootNames()) {
			View v = wm.getRootView(name);
			Activity owner = activityOf(v == null ? null : v.getContext());
			if (v != null && v.isShown() && (v == top().getWindow().getDecorView()
					|| owner == top() || owner == null && !isActivityWindow(v))) {
				list.add(v);
			}
		}
		return list;
	}

	private boolean isActivityWindow(View v) {
		for (ActivityController<? extends Activity> c : stack) {
			if (c.get().getWindow().peekDecorView() == v) {
				return true;
			}
		}
		return false;
	}

	private static Activity activityOf(Context c) {
		while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
			c = ((android.content.ContextWrapper) c).getBaseContext();
		}
		return c instanceof Activity ? (Activity) c : null;
	}

	private View topWindow() {
		List<View> w = windows();
		return w.isEmpty() ? null : w.get(w.size() - 1);
	}

	/** The n-th shown view with this id name, looked for from the top window down. */
	public View find(String idName, int n) {
		int id = idOf(idName);
		List<View> w = windows();
		for (int i = w.size() - 1; i >= 0; i--) {
			List<View> found = new ArrayList<>();
			collect(w.get(i), id, found);
			if (found.size() > n) {
				return found.get(n);
			}
		}
		throw new IllegalArgumentException("no shown view " + idName + "#" + n + " on " + describe());
	}

	private int idOf(String idName) {
		String pkg = idName.startsWith("android:") ? "android" : app.getPackageName();
		int id = app.getResources().getIdentifier(idName.replace("android:", ""), "id", pkg);
		if (id == 0) {
			throw new IllegalArgumentException("no id " + idName);
		}
		return id;
	}

	private void collect(View v, int id, List<View> out) {
		if (!v.isShown()) {
			return;
		}
		if (v.getId() == id) {
			out.add(v);
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), id, out);
			}
		}
	}

	private View rowOf(View v) {
		View c = v;
		while (c.getParent() instanceof View) {
			if (c.getParent() instanceof AdapterView) {
				return c;
			}
			c = (View) c.getParent();
		}
		return null;
	}

	/** What the screen shows: each window's visible texts and named views, then new toasts. */
	public String describe() {
		StringBuilder sb = new StringBuilder();
		Activity a = top();
		sb.append("== ").append(a == null ? "(no activity)" : a.getClass().getSimpleName()).append('\n');
		for (View w : windows()) {
			if (a == null || w != a.getWindow().getDecorView()) {
				sb.append("  -- window ").append(w.getClass().getSimpleName()).append('\n');
			}
			print(w, sb, "  ");
		}
		int shown = ShadowToast.shownToastCount();
		if (shown > toastsSeen) {
			android.widget.Toast t = ShadowToast.getLatestToast();
			String text = ShadowToast.getTextOfLatestToast();
			sb.append("  toast: ").append(text != null ? text : t.getView() == null ? "" : texts(t.getView()))
					.append(shown - toastsSeen > 1 ? " (latest of " + (shown - toastsSeen) + ")" : "").append('\n');
			toastsSeen = shown;
		}
		return sb.toString();
	}

	private String texts(View v) {
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView) {
			sb.append(((TextView) v).getText());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				sb.append(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return sb.toString();
	}

	private void print(View v, StringBuilder sb, String indent) {
		if (!v.isShown()) {
			return;
		}
		String name = v.getId() > 0 ? nameOf(v.getId()) : null;
		String state = (v.isSelected() ? " selected" : "")
				+ (v instanceof CompoundButton && ((CompoundButton) v).isChecked() ? " checked" : "");
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append(indent).append(name == null ? "" : name + ": ")
					.append(((TextView) v).getText().toString().replace('\n', ' ')).append(state).append('\n');
		} else if (name != null && (v instanceof ImageView || v.hasOnClickListeners() || v instanceof AdapterView
				|| !state.isEmpty())) {
			sb.append(indent).append('[').append(name).append(']').append(state);
			if (v instanceof AdapterView) {
				sb.append(" ").append(((AdapterView<?>) v).getCount()).append(" items");
			}
			if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
				int res = shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
				sb.append(res > 0 ? " (" + app.getResources().getResourceEntryName(res) + ")" : "");
			}
			sb.append('\n');
		}
		if (v instanceof ViewGroup) {
			String inner = name != null && v instanceof AdapterView ? indent + "  " : indent;
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				print(g.getChildAt(i), sb, inner);
			}
		}
	}

	private String nameOf(int id) {
		try {
			String pkg = app.getResources().getResourcePackageName(id);
			String entry = app.getResources().getResourceEntryName(id);
			return pkg.equals("android") ? "android:" + entry : entry;
		} catch (android.content.res.Resources.NotFoundException e) {
			return null;
		}
	}

	/** Saves the top window as drawn, as a PNG. */
	public File png(String path) throws java.io.IOException {
		View w = topWindow();
		Bitmap bmp = Bitmap.createBitmap(Math.max(1, w.getWidth()), Math.max(1, w.getHeight()),
				Bitmap.Config.ARGB_8888);
		w.draw(new Canvas(bmp));
		File f = new File(path);
		try (FileOutputStream out = new FileOutputStream(f)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
