/*
 * True only for null or a zero-length string; spaces count as content.
 */
package org.selvarel;

public class PathValidator {

    public static boolean isEmpty(String path) {
        return path == null || path.length() == 0;
    }
}
