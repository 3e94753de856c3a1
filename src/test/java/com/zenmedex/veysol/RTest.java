/*
 * Uses reflection to check R's nested classes: every public int field needs an id unique across
 * all of them, a top byte of 0x7f, and the same type byte (bits 16 to 23) as the rest of its
 * class.
 */
package com.zenmedex.veysol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreUniqueAppIdsTypedByTheirClass() throws Exception {
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // -1 means no field has been read yet, so the first field sets the byte the others
            // must match.
            int typeByte = -1;
            for (Field f : type.getFields()) {
                int id = f.getInt(null);
                String name = type.getSimpleName() + "." + f.getName();
                // seen is shared across all nested classes, so ids must also differ between types.
                assertTrue(name + " repeats an id", seen.add(id));
                assertEquals(name, 0x7f, id >>> 24);
                // For example, 0x7f030005 gives 0x03.
                int idType = (id >> 16) & 0xff;
                if (typeByte < 0) typeByte = idType;
                assertEquals(name + " has another type", typeByte, idType);
            }
        }
        assertEquals(7, R.class.getDeclaredClasses().length);
    }
}
