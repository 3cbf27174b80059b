/*
 * Checks under Robolectric that ApplicationInfo equality and hashCode follow the title and the
 * activity's class name: two entries built the same way match, and a different class name under
 * the same title does not.
 */
package com.ixsara.fake_iphone_theme_launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationInfoTest {

    /**
     * Only the title and class name vary between entries; the package and the launch flag stay the
     * same for all of them.
     */
    private static ApplicationInfo entry(String title, String className) {
        ApplicationInfo info = new ApplicationInfo();
        info.title = title;
        info.setActivity(new ComponentName("com.example", className), Intent.FLAG_ACTIVITY_NEW_TASK);
        return info;
    }

    @Test
    public void entriesMatchOnTitleAndClassName() {
        ApplicationInfo mail = entry("Mail", "com.example.Mail");
        assertEquals(mail, entry("Mail", "com.example.Mail"));
        assertEquals(mail.hashCode(), entry("Mail", "com.example.Mail").hashCode());
        // Same title, different class name: this shows that the title alone is not enough for a
        // match.
        assertNotEquals(mail, entry("Mail", "com.example.Inbox"));
    }
}
