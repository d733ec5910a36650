/*
 * Fills a lookup table once at class load, sized by the length of IntEnumUtil.values(6). Indexes
 * 2, 3, 4, 5 and 1 map to 1 through 5 in that order, and every other entry stays 0.
 */
package app.analytics.core;

import util.IntEnumUtil;

public final class RequestMethodMap {
    public static final int[] methodIndex = new int[IntEnumUtil.values(6).length];

    static {
        try {
            methodIndex[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodIndex[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodIndex[4] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodIndex[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodIndex[1] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
