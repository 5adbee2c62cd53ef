import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.RecordStoreManager;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.device.j2se.J2SEMutableImage;
import org.microemu.log.Logger;
import org.microemu.log.LoggerAppender;
import org.microemu.log.LoggingEvent;

/**
 * Runs the built suite in MicroEmulator as its Headless runner does: no display, in-memory RMS,
 * the MIDlet's classes loaded from the jar (or a JAD) through MicroEmulator's MIDlet class loader.
 * Each test class runs in a JVM of its own, since a MIDlet's thread outlives its test.
 */
final class Phone implements EmulatorContext, LoggerAppender {
	/** The suite jar that `mvn package` builds. */
	static final File JAR = new File("target/xray-scanner.jar");

	// Device key codes, as MicroEmulator's display takes them.
	static final int UP = -1, DOWN = -2, FIRE = -5, RIGHT_SOFT = -7;

	// Canvas states, as XRayCanvas prints them.
	static final int SPLASH = 1, MAIN_MENU = 2, XRAY_MENU = 20, XRAY_INSTRUCTIONS = 21, LEGAL = 22,
			LANGUAGE = 23, SKULL_MENU = 24, XRAY_TEXT = 200, SKULL_TEXT = 201, XRAY_DOSE = 210,
			COMPANY_TEXT = 211, XRAY_SCANNER = 220, SKULL_SCANNER = 221;

	/**
	 * These are declared before common: field initializers run in order, so they are set when
	 * Common is built with this context.
	 */
	private final NoUiDisplayComponent displayComponent = new NoUiDisplayComponent();
	private final InputMethod inputMethod = new J2SEInputMethod();
	private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
	private final FontManager fontManager = new J2SEFontManager();
	final Common common = new Common(this);

	/** The states that the canvas printed, in order. */
	final List<Integer> states = new ArrayList<Integer>();
	/** The URL that the MIDlet handed to platformRequest. */
	volatile String requestedUrl;
	/**
	 * Set by the thread that prints the states, which is the canvas loop. It stays null until the
	 * first state, so press and the waits need one printed first.
	 */
	private volatile Thread canvasThread;

	/** Starts the suite at this jar or JAD URL; the store manager of an earlier run may be kept. */
	static Phone start(String url, RecordStoreManager rms) {
		Phone phone = new Phone();
		// Only this Phone hears the log; the appender of an earlier Phone in the same JVM is
		// dropped.
		Logger.removeAllAppenders();
		Logger.addAppender(phone);
		// "--rms memory" keeps record stores in memory, so a start without a kept manager begins
		// with none.
		List<String> args = new ArrayList<String>(Arrays.asList("--rms", "memory", url));
		phone.common.initParams(args, new DeviceEntry("Default device", null,
				"org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
		// Set after initParams, so the kept manager is the one in use when initMIDlet starts the
		// suite.
		if (rms != null) {
			phone.common.setRecordStoreManager(rms);
		}
		phone.common.initMIDlet(true);
		return phone;
	}

	static Phone start() {
		return start(JAR.toURI().toString(), null);
	}

	/** Starts the suite for the first time and takes English in the language menu. */
	static Phone startInEnglish() throws InterruptedException {
		Phone phone = start();
		phone.chooseLanguage(0);
		return phone;
	}

	public void append(LoggingEvent event) {
		String message = event.getMessage();
		// "state is : " is 11 characters, so "state is : 23" gives 23.
		if (message != null && message.startsWith("state is : ")) {
			canvasThread = Thread.currentThread();
			synchronized (states) {
				states.add(Integer.valueOf(message.substring(11).trim()));
				// Wakes await and awaitLoops.
				states.notifyAll();
			}
		}
	}

	/** The state that the canvas printed last, or 0 before its first loop. */
	int state() {
		synchronized (states) {
			return states.isEmpty() ? 0 : states.get(states.size() - 1).intValue();
		}
	}

	/** Waits until the canvas prints this state; fails after the given seconds. */
	long await(int state, double seconds) throws InterruptedException {
		long start = System.currentTimeMillis();
		long end = start + (long) (seconds * 1000);
		synchronized (states) {
			// Rechecks after every wake, since any new state or a spurious wake ends the wait;
			// state() takes the same lock again, which is reentrant.
			while (state() != state) {
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					throw new AssertionError("state " + state + " not reached in " + seconds
							+ " s; last state " + state());
				}
				states.wait(left);
			}
		}
		// The elapsed milliseconds, which StartTest uses to measure its timings.
		return System.currentTimeMillis() - start;
	}

	/**
	 * Presses and releases a key while the canvas loop sleeps (a key that comes during its update is
	 * cleared with the update's own key), then waits until the loop has taken it and painted: the key
	 * goes through MicroEmulator's event queue, so a call queued after it marks its arrival, and of
	 * the loops that start after that, the first takes the key and paints, the second begins.
	 */
	void press(int key) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// Polls every 1 ms until the loop sleeps, when a key is not cleared with the update's key.
		while (canvasThread.getState() != Thread.State.TIMED_WAITING) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the canvas loop did not sleep in 10 s");
			}
			Thread.sleep(1);
		}
		DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		display.keyPressed(key);
		display.keyReleased(key);
		// An empty task queued after the key runs only once the key has been delivered.
		serially("key " + key, () -> { });
		awaitLoops(2);
	}

	/** Waits, looking all the time, until the canvas thread is inside this method; fails after 10 s. */
	void awaitInside(String method) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// There is no sleep between looks, so a short stay in the method is not missed.
			for (StackTraceElement frame : canvasThread.getStackTrace()) {
				if (frame.getMethodName().equals(method)) {
					return;
				}
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the canvas thread did not run " + method + " in 10 s");
			}
		}
	}

	/** Waits until the canvas loop starts this many more times, or ends; fails after 10 s. */
	void awaitLoops(int loops) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		synchronized (states) {
			// The target is counted under the lock, from the states printed so far.
			int target = states.size() + loops;
			// Stops early once the canvas thread has ended, since it prints no more states.
			while (states.size() < target && canvasThread.isAlive()) {
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					throw new AssertionError(loops + " canvas loops not run in 10 s; last state " + state());
				}
				// Each wait lasts at most 50 ms, so the thread's end is noticed even though no new
				// state comes.
				states.wait(Math.min(left, 50));
			}
		}
	}

	/** Presses the key the given number of times. */
	void press(int key, int times) throws InterruptedException {
		// Zero times presses nothing.
		for (int i = 0; i < times; i++) {
			press(key);
		}
	}

	/** Waits out the splash and takes the language at this index from the language menu. */
	void chooseLanguage(int index) throws InterruptedException {
		// The 10 s cover the splash before the language menu.
		await(LANGUAGE, 10);
		press(DOWN, index);
		press(FIRE);
		await(MAIN_MENU, 2);
	}

	/**
	 * Presses Back until the canvas leaves this state, three times at most: a key that lands while
	 * the canvas loop is inside its update is cleared with the update's own key.
	 */
	void back(int state) throws InterruptedException {
		for (int i = 0; i < 3 && state() == state; i++) {
			press(RIGHT_SOFT);
		}
	}

	/** Waits until the check holds, looking every 20 ms; fails after the given seconds. */
	static void until(String what, double seconds, Callable<Boolean> check) throws Exception {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (!check.call().booleanValue()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError(what + " not seen in " + seconds + " s");
			}
			Thread.sleep(20);
		}
	}

	/** A copy of the screen as the canvas last painted it, taken between two of its paints. */
	BufferedImage screen() throws InterruptedException {
		BufferedImage copy = new BufferedImage(deviceDisplay.getFullWidth(),
				deviceDisplay.getFullHeight(), BufferedImage.TYPE_INT_RGB);
		if (MIDletBridge.getMIDletAccess() == null) {
			return copy; // the MIDlet is not started yet, and nothing is painted
		}
		// A null display image leaves the copy black.
		serially("a copy of the screen", () -> {
			J2SEMutableImage image = (J2SEMutableImage) displayComponent.getDisplayImage();
			if (image != null) {
				copy.getGraphics().drawImage(image.getImage(), 0, 0, null);
			}
		});
		return copy;
	}

	/**
	 * Runs the task in MicroEmulator's event thread, which also delivers the keys and paints the
	 * canvas, after the events queued before it; fails after 10 s.
	 */
	private static void serially(String what, Runnable task) throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		MIDletBridge.getMIDletAccess().getDisplayAccess().getDisplay().callSerially(() -> {
			task.run();
			done.countDown();
		});
		// The wait is bounded, so a stalled event thread fails the test instead of hanging it.
		if (!done.await(10, TimeUnit.SECONDS)) {
			throw new AssertionError(what + " not run in MicroEmulator's event thread in 10 s");
		}
	}

	/** Counts the pixels of this colour in the screen's rectangle. */
	static int count(BufferedImage screen, int rgb, int x, int y, int w, int h) {
		// The rectangle must lie within the screen, or getRGB throws; alpha is masked off so only
		// RGB is compared.
		int n = 0;
		for (int j = y; j < y + h; j++) {
			for (int i = x; i < x + w; i++) {
				if ((screen.getRGB(i, j) & 0xffffff) == rgb) {
					n++;
				}
			}
		}
		return n;
	}

	/** The running MIDlet, as MicroEmulator sees it. */
	static MIDlet midlet() {
		return MIDletBridge.getCurrentMIDlet();
	}

	/** The canvas that the MIDlet shows. */
	static Object canvas() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
	}

	/** Reads a field of the canvas, which was loaded by the MIDlet class loader. */
	static Object field(String name) throws Exception {
		Object canvas = canvas();
		// getDeclaredField finds only fields that the canvas's own class declares, not inherited
		// ones.
		Field f = canvas.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(canvas);
	}

	/** Whether the canvas thread has ended its loop. */
	boolean canvasEnded() throws InterruptedException {
		Thread t = canvasThread;
		// Waits up to 10 s for the loop to end.
		t.join(10000);
		return !t.isAlive();
	}

	public DisplayComponent getDisplayComponent() {
		return displayComponent;
	}

	public InputMethod getDeviceInputMethod() {
		return inputMethod;
	}

	public DeviceDisplay getDeviceDisplay() {
		return deviceDisplay;
	}

	public FontManager getDeviceFontManager() {
		return fontManager;
	}

	public InputStream getResourceAsStream(String name) {
		// Resources come through the MIDlet's class, so from the suite's jar.
		return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
	}

	public boolean platformRequest(String url) {
		// Recorded for MoreGamesTest; nothing is opened.
		requestedUrl = url;
		return false;
	}
}
