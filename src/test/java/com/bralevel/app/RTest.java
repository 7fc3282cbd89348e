/*
 * Walks every nested class of R by reflection, requiring each field's top byte to be 0x7f, one
 * shared type byte per class, no type byte shared between classes, and no repeated id.
 */
package com.bralevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreAppIdsWithOneTypeBytePerTypeAndUnique() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> own = new HashSet<>();
            for (Field field : type.getFields()) {
                // Passing null only works for static fields, and a non-int field makes getInt
                // throw.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // For example, 0x7f030001 gives (id >> 16) & 0xff = 0x03.
                own.add((id >> 16) & 0xff);
                assertTrue(name, ids.add(id));
            }
            // A class with no fields leaves own empty and fails here.
            assertEquals(type.getSimpleName(), 1, own.size());
            // With a single element, addAll returns false only when an earlier class already used
            // that type byte.
            assertTrue(type.getSimpleName(), typeBytes.addAll(own));
        }
        assertEquals(7, typeBytes.size());
    }
}
