/*
 * Compares two CharSequences by content, null-safe and regardless of their concrete types.
 */
package com.lanneno.xulin.livevideo.module.utils;

/*
 * @Description: CharSequence工具
 */
public class CharSequenceUtils {


    /**
     *  判断字符串是否一致
     */
    public static boolean equals(final CharSequence cs1, final CharSequence cs2) {
        // The same reference, including both being null, counts as equal.
        if (cs1 == cs2) return true;
        if (cs1 == null || cs2 == null) return false;
        final int length1 = cs1.length();
        if (length1 != cs2.length()) return false;
        // Two Strings delegate to String.equals. Mixed types are compared char by char, so a
        // StringBuilder holding "ab" equals the String "ab".
        if (cs1 instanceof String && cs2 instanceof String) return cs1.equals(cs2);
        for (int i = 0; i < length1; i++) {
            if (cs1.charAt(i) != cs2.charAt(i)) return false;
        }
        return true;
    }


}
