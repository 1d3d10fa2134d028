package com.renbetia.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.renbetia.consumeriw.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsInflateTest {

	/** Every layout inflates, custom widgets included (a merchant is signed in for the fragment that shows one). */
	@Test
	public void everyLayoutInflates() throws Exception {
		Activity activity = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
		velvalia.obfuscated.AppPrefs.getInstance(activity).setUserInfo(new obtevo.nblibrary.model.UserInfo());
		LayoutInflater inflater = LayoutInflater.from(activity);
		List<String> failures = new ArrayList<String>();
		for (Field field : R.layout.class.getFields()) {
			try {
				View view = inflater.inflate(field.getInt(null), new FrameLayout(activity), false);
				assertNotNull(view);
			} catch (Throwable t) {
				Throwable cause = t;
				while (cause.getCause() != null) {
					cause = cause.getCause();
				}
				failures.add(field.getName() + ": " + t + " / " + cause);
			}
		}
		assertEquals("", String.join("\n", failures));
	}
}
