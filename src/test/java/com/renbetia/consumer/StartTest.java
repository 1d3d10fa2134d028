package com.renbetia.consumer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.activity.NBLaunchActivity;
import com.renbetia.consumeriw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartsAndLaunchScreenShows() {
        BackendServer.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof UnboundedApplication);
        NBLaunchActivity launch = Robolectric.buildActivity(NBLaunchActivity.class).setup().get();
        assertNotNull(launch.findViewById(R.id.mImgViewLancher));
        assertTrue(launch.findViewById(R.id.mImgViewLancher).isShown());
    }
}
