/*
 * Builds styled text for Android views: each method wraps the string in a new
 * SpannableStringBuilder and attaches strikethrough, foreground-colour or absolute-size spans over
 * the characters from startIndex up to, but not including, endIndex. Size arguments are taken in
 * dp and converted by DeviceUtils.dpToPx before they reach AbsoluteSizeSpan. Indices must satisfy
 * 0 <= start <= end <= length, or setSpan throws IndexOutOfBoundsException.
 */
package plat.szxingfang.com.common_lib.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

public class SpanUtil {
    public static SpannableStringBuilder strikethroughText(String originStr, int startIndex, int endIndex) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(originStr);
        // INCLUSIVE_EXCLUSIVE means text later inserted at the start of the range is struck
        // through too, while text inserted at its end is not.
        spannableStringBuilder.setSpan(new StrikethroughSpan(), startIndex, endIndex, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder colorText(String originStr, int startIndex, int endIndex, int colorValue) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(originStr);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorValue);
        // With INCLUSIVE_INCLUSIVE the colour also spreads over text later inserted at either edge
        // of the range.
        spannableStringBuilder.setSpan(foregroundColorSpan, startIndex, endIndex, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder sizeText(String originStr, int startIndex, int endIndex, int sizeValue) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(originStr);
        // sizeValue goes through DeviceUtils.dpToPx because AbsoluteSizeSpan's int constructor
        // takes pixels.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DeviceUtils.dpToPx(sizeValue));
        spannableStringBuilder.setSpan(absoluteSizeSpan, startIndex, endIndex, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder colorAndSizeText(String originStr, int startIndex, int endIndex, int sizeValue,
                                                          String colorValue) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(originStr);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DeviceUtils.dpToPx(sizeValue));
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // a string it cannot parse, before any span is attached.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(colorValue));
        spannableStringBuilder.setSpan(foregroundColorSpan, startIndex, endIndex, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(absoluteSizeSpan, startIndex, endIndex, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Styles two ranges independently, each with its own dp size and colour. With ranges 0–2 and
     * 2–5, "ab" and "cde" are styled apart; overlapping ranges keep all four spans on the shared
     * characters.
     */
    public static SpannableStringBuilder buildDualStyledText(String originStr,
                                                             int startIndex1, int endIndex1, int sizeValue1, int colorValue1,
                                                             int startIndex2, int endIndex2, int sizeValue2, int colorValue2) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(originStr);
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(DeviceUtils.dpToPx(sizeValue1));
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(colorValue1);
        spannableString.setSpan(colorSpan1, startIndex1, endIndex1, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(sizeSpan1, startIndex1, endIndex1, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(DeviceUtils.dpToPx(sizeValue2));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(colorValue2);
        spannableString.setSpan(colorSpan2, startIndex2, endIndex2, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(sizeSpan2, startIndex2, endIndex2, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

}
