/*
 * Checks that MediaValuesLoader gives each number range its own sound map, loaded fresh on every
 * call, so that loading an earlier category adds no extra keys. Keys are button ids written as
 * decimal strings, and key() turns an R.id value into one.
 */
package app.edukasi.helpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.selrivo.gameedukasi.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MediaValuesLoaderTest {

    private static String key(int id) {
        return String.valueOf(id);
    }

    @Test
    public void numberKeysGiveTheirRangesAfresh() {
        MediaValuesLoader loader = new MediaValuesLoader();
        // The animal load comes first so that the sizes below would grow if a later load kept
        // entries from an earlier one.
        loader.load("animal");

        // 0 to 10 means eleven entries that include b0 and leave out b11. 11 to 20 means ten
        // entries without b10, and 0 to 20 means twenty-one entries.
        assertEquals(11, loader.load("number_0_10").size());
        assertEquals(R.raw.number_id_zero, (int) loader.load("number_0_10").getAsInteger(key(R.id.b0)));
        assertFalse(loader.load("number_0_10").containsKey(key(R.id.b11)));

        assertEquals(10, loader.load("number_11_20").size());
        assertEquals(R.raw.number_id_twenty, (int) loader.load("number_11_20").getAsInteger(key(R.id.b20)));
        assertFalse(loader.load("number_11_20").containsKey(key(R.id.b10)));

        assertEquals(21, loader.load("number_0_20").size());
        assertTrue(loader.load("number_0_20").containsKey(key(R.id.b0)));
        assertTrue(loader.load("number_0_20").containsKey(key(R.id.b20)));
    }
}
