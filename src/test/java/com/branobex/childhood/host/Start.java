package com.branobex.childhood.host;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app from its launcher activity in Robolectric and takes typed steps, one a
 * line, printing what the screen shows after each.
 *
 * <pre>
 * tap ID [N]             tap the N-th shown view with this id name (android:button1 for dialogs)
 * item LIST POS          tap row POS of a list, grid or gallery
 * type ID TEXT           type text into a field
 * swipe ID up|down|left|right [N]  drag a finger across the N-th shown view with this id
 * back                   the BACK key
 * wait MS                let time pass
 * sleep MS               let time pass on the wall clock too (the app's threads and timers)
 * frames MS              let time pass while the screen draws (a pager's slide moves on)
 * touch ID down|move|up [FX FY]  a finger at a point of the view (fractions of its size, default
 *                        the middle)
 * start ACTIVITY [K=V]   start a declared activity by an explicit Intent with string extras;
 *                        K@Class=f:v,f:v gives a Serializable extra of that class with those fields;
 *                        K@Class[]=f:v,f:v;f:v,f:v gives a list of such objects;
 *                        K@file=PATH gives the bytes of a file
 * net wifi|mobile|none   the device's network
 * screen                 print the screen again
 * png FILE               save the screen as a PNG
 * quit
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	public static void main(String[] args) {
		if (args.length > 0) {
			System.setProperty("start.steps", args[0]); // the test runs in Robolectric's class loader
		}
		for (Failure f : new JUnitCore().run(Start.class).getFailures()) {
			System.out.println(f.getTrace());
		}
		System.exit(0);
	}

	@Test
	public void run() throws Exception {
		Host host = new Host();
		System.out.println("stub API server on port " + Host.startServer().port());
		host.launch();
		System.out.print(host.describe());
		String stepsFile = System.getProperty("start.steps");
		Reader in = stepsFile == null ? new InputStreamReader(System.in) : new FileReader(stepsFile);
		BufferedReader steps = new BufferedReader(in);
		String line;
		while ((line = steps.readLine()) != null) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			if (line.equals("quit")) {
				break;
			}
			try {
				step(host, line.split("\\s+"), line);
				host.surfaces();
			} catch (Exception | Error e) {
				System.out.println("  step failed: " + e);
			}
			System.out.print(host.describe());
		}
	}

	private static void step(Host host, String[] w, String line) throws Exception {
		switch (w[0]) {
		case "tap": host.tap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0); break;
		case "item": host.item(w[1], Integer.parseInt(w[2])); break;
		case "type": host.type(w[1], line.substring(line.indexOf(w[1]) + w[1].length()).trim()); break;
		case "swipe": host.swipe(w[1], w.length > 3 ? Integer.parseInt(w[3]) : 0, w[2]); break;
		case "back": host.back(); break;
		case "wait": host.waitMs(Long.parseLong(w[1])); break;
		case "sleep": host.sleepMs(Long.parseLong(w[1])); break;
		case "frames": host.frames(Long.parseLong(w[1])); break;
		case "touch": host.touch(w[1], 0, w[2], w.length > 4 ? Float.parseFloat(w[3]) : 0.5f,
				w.length > 4 ? Float.parseFloat(w[4]) : 0.5f); break;
		case "net": host.network(w[1]); break;
		case "screen": break;
		case "png": System.out.println("  saved " + host.png(w[1]).getAbsolutePath()); break;
		case "start": {
			Map<String, Serializable> extras = new LinkedHashMap<>();
			for (int i = 2; i < w.length; i++) {
				String k = w[i].substring(0, w[i].indexOf('='));
				String v = w[i].substring(w[i].indexOf('=') + 1);
				extras.put(k.contains("@") ? k.substring(0, k.indexOf('@')) : k,
						k.contains("@") ? (Serializable) object(k.substring(k.indexOf('@') + 1), v) : v);
			}
			host.start(w[1], extras);
			break;
		}
		default: throw new IllegalArgumentException("unknown step " + w[0]);
		}
	}

	/** An object of an app class (com.privilin.app.entity unless named whole) with fields set. */
	private static Object object(String cls, String fields) throws Exception {
		if (cls.endsWith("[]")) { // a list of such objects, one per ';'
			java.util.ArrayList<Object> list = new java.util.ArrayList<>();
			for (String one : fields.split(";")) {
				list.add(object(cls.substring(0, cls.length() - 2), one));
			}
			return list;
		}
		if (cls.equals("file")) {
			return java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(fields));
		}
		Class<?> c = Class.forName(cls.contains(".") ? cls : "com.privilin.app.entity." + cls);
		Object o = c.getDeclaredConstructor().newInstance();
		for (String fv : fields.split(",")) {
			if (fv.isEmpty()) {
				continue;
			}
			java.lang.reflect.Field f = c.getDeclaredField(fv.substring(0, fv.indexOf(':')));
			String v = fv.substring(fv.indexOf(':') + 1).replace("%20", " ");
			f.setAccessible(true);
			f.set(o, f.getType() == int.class ? (Object) Integer.valueOf(v)
					: f.getType() == boolean.class ? (Object) Boolean.valueOf(v) : v);
		}
		return o;
	}
}
