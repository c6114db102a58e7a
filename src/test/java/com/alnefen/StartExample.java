package com.alnefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;
import java.util.TreeMap;

/**
 * The start: Robolectric starts the app from the manifest; this does the host's part, running the
 * StService that the app asked for, and prints the st_ preferences. Run it with
 * mvn -q test -Dtest=StartExample (mvn test skips it by its name).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() throws InterruptedException {
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		StService service = Robolectric.buildService(StService.class, shadowOf(app).getNextStartedService())
				.create().startCommand(0, 1).get();
		long end = System.currentTimeMillis() + 10000;
		while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		System.out.println("StService stopped itself: " + shadowOf(service).isStoppedBySelf());
		for (Map.Entry<String, ?> entry : new TreeMap<>(app.getSharedPreferences("st_pref", 0).getAll()).entrySet()) {
			System.out.println(entry.getKey() + " = " + entry.getValue());
		}
	}
}
