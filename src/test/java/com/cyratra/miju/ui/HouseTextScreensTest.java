/*
 * Opens the description and title editors through their intent builders with Robolectric, then
 * checks what each screen shows and what it hands back with setResult. The description editor
 * shows how many of its 300 characters are left, counting the text as typed, spaces included. Both
 * editors return the trimmed text under the extra named for their field before finishing, and
 * cancelling returns RESULT_CANCELED.
 */
package com.cyratra.miju.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The house edit screens' text editors: the title and the description (with the characters left
 * of 300), each handing the text back to its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseTextScreensTest {

    @Test
    public void descriptionCountsAndReturnsTheText() {
        HouseDescriptionIntentBuilder builder = HouseDescriptionUI_.builder(RuntimeEnvironment.getApplication())
                .withHouseDesc("南北通透");
        Activity screen = Robolectric.buildActivity(HouseDescriptionUI_.class, builder.getIntent()).setup().get();
        assertEquals("南北通透", text(screen, R.id.descriptionEdit));
        // Four of the 300 characters are used, which leaves 296.
        assertEquals("296", text(screen, R.id.countText));
        ((EditText) screen.findViewById(R.id.descriptionEdit)).setText(" 南北通透，近地铁 ");
        // The count uses the untrimmed text: one space, 8 characters and another space make 10, so
        // 300 - 10 = 290.
        assertEquals("290", text(screen, R.id.countText));
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The returned text is trimmed, unlike the text the count is based on.
        assertEquals("南北通透，近地铁", shadowOf(screen).getResultIntent().getStringExtra("houseDesc"));
        assertTrue(screen.isFinishing());

        // With no houseDesc extra the editor starts empty and shows all 300 left.
        Activity cancelled = Robolectric.buildActivity(HouseDescriptionUI_.class,
                HouseDescriptionUI_.builder(RuntimeEnvironment.getApplication()).getIntent()).setup().get();
        assertEquals("300", text(cancelled, R.id.countText));
        cancelled.findViewById(R.id.cancelButton).performClick();
        // Cancel sets RESULT_CANCELED and finishes without handing back a description.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void titleReturnsTheText() {
        HouseTitleIntentBuilder builder = HouseTitleUI_.createBuilder(RuntimeEnvironment.getApplication())
                .withTitle("香蜜花园 三房");
        Activity screen = Robolectric.buildActivity(HouseTitleUI_.class, builder.getIntent()).setup().get();
        assertEquals("香蜜花园 三房", text(screen, R.id.titleEdit));
        ((EditText) screen.findViewById(R.id.titleEdit)).setText("香蜜花园 南北三房 ");
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The trailing space is trimmed before the title is returned.
        assertEquals("香蜜花园 南北三房", shadowOf(screen).getResultIntent().getStringExtra("title"));
        assertTrue(screen.isFinishing());
    }

    /**
     * Reads any TextView, EditText included, as a plain string.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
