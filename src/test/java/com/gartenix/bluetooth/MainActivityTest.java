package com.gartenix.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheScreenWithItsTipAndHiddenPanels() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.bluetoothConnectIcon.isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.con_tip).getVisibility());
        assertEquals(activity.getString(R.string.please_turn_on), activity.contentText.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.con_radio).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.con_mp3).getVisibility());
        assertEquals("SOS", activity.loopView.getText().toString());
    }
}
