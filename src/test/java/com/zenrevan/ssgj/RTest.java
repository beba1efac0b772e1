/*
 * Checks the packaged app archive against the generated resource ID classes by searching aapt's
 * text dumps.
 */
package com.zenrevan.ssgj;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    static String aapt(String what) throws Exception {
        // Returns aapt's standard output for target/app.ap_, decoded with the platform charset.
        return new String(new ProcessBuilder("aapt", "dump", what, "target/app.ap_").start().getInputStream().readAllBytes());
    }

    @Test
    public void everyIdNamesItsResourceInThePackagedApp() throws Exception {
        String table = aapt("resources");
        for (Class<?> r : new Class<?>[] {R.class, com.zenrevan.ssgj.resources.R.class, com.velviza.velviza.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field id : type.getFields()) {
                    // All three R classes are matched under the com.zenrevan.ssgj package, e.g.
                    // drawable field icon = 0x7f020000 gives "0x7f020000
                    // com.zenrevan.ssgj:drawable/icon:".
                    String line = String.format("0x%08x com.zenrevan.ssgj:%s/%s:", id.getInt(null), type.getSimpleName(), id.getName());
                    assertTrue(line, table.contains(line));
                }
            }
        }
        // Badging must show the exact label, icon and banner paths in this order.
        assertTrue(aapt("badging").contains("application: label='ssgj' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'"));
    }
}
