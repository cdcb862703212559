/*
 * Builds numeric identifiers from the current local time by joining digits as text and parsing
 * them with Long.valueOf. Each identifier starts with the caller's prefix, then year minus 2000,
 * then the day of year padded to three digits. Finer variants add two-digit hour, minute and
 * second, and then either a caller index or three-digit milliseconds. Every call reads its own
 * Calendar instance, so two calls with the same prefix in the same day, second or millisecond
 * produce the same number.
 */
package com.ibm.conf.util;

import java.util.Calendar;

public class NoUtil {
    /**
     * For example, prefix "9", a year offset of 24 and day 36 give "9"+"24"+"036", i.e. 924036. A
     * non-digit prefix makes Long.valueOf throw NumberFormatException.
     */
    public static Long getNoByDay(String prefix){
        Calendar calendar = Calendar.getInstance();
        // The year part is not padded, so an offset below 10 contributes one digit and shortens
        // the number.
        Integer year = calendar.get(Calendar.YEAR)-2000;
        // Pads the day of year to three digits: 5 becomes "005", 45 "045" and 123 stays "123".
        String yearDay = calendar.get(Calendar.DAY_OF_YEAR)<10?
                "00"+calendar.get(Calendar.DAY_OF_YEAR):
                calendar.get(Calendar.DAY_OF_YEAR)<100?
                        "0"+calendar.get(Calendar.DAY_OF_YEAR):"" + calendar.get(Calendar.DAY_OF_YEAR);
        return Long.valueOf(prefix+year+yearDay);
    }
    public static Long getNoBySecond(String prefix){
        Calendar calendar = Calendar.getInstance();
        Integer year = calendar.get(Calendar.YEAR)-2000;
        String yearDay = calendar.get(Calendar.DAY_OF_YEAR)<10?
                "00"+calendar.get(Calendar.DAY_OF_YEAR):
                calendar.get(Calendar.DAY_OF_YEAR)<100?
                        "0"+calendar.get(Calendar.DAY_OF_YEAR):"" + calendar.get(Calendar.DAY_OF_YEAR);

        // HOUR_OF_DAY gives 24-hour values 00 to 23, so morning and evening never collide.
        String hour = calendar.get(Calendar.HOUR_OF_DAY)<10?"0"+calendar.get(Calendar.HOUR_OF_DAY):""+calendar.get(Calendar.HOUR_OF_DAY);
        String minute = calendar.get(Calendar.MINUTE)<10?"0"+calendar.get(Calendar.MINUTE):""+calendar.get(Calendar.MINUTE);
        String sencond = calendar.get(Calendar.SECOND)<10?"0"+calendar.get(Calendar.SECOND):""+calendar.get(Calendar.SECOND);
        return Long.valueOf(prefix+year+yearDay+hour+minute+sencond);
    }

    /**
     * 可以返回多个
     * @param prefix
     * @param index
     * @return
     */
    public static Long getNoBySecond(String prefix,int index){
        Calendar calendar = Calendar.getInstance();
        Integer year = calendar.get(Calendar.YEAR)-2000;
        String yearDay = calendar.get(Calendar.DAY_OF_YEAR)<10?
                "00"+calendar.get(Calendar.DAY_OF_YEAR):
                calendar.get(Calendar.DAY_OF_YEAR)<100?
                        "0"+calendar.get(Calendar.DAY_OF_YEAR):"" + calendar.get(Calendar.DAY_OF_YEAR);

        String hour = calendar.get(Calendar.HOUR_OF_DAY)<10?"0"+calendar.get(Calendar.HOUR_OF_DAY):""+calendar.get(Calendar.HOUR_OF_DAY);
        String minute = calendar.get(Calendar.MINUTE)<10?"0"+calendar.get(Calendar.MINUTE):""+calendar.get(Calendar.MINUTE);
        String sencond = calendar.get(Calendar.SECOND)<10?"0"+calendar.get(Calendar.SECOND):""+calendar.get(Calendar.SECOND);
        // The index is appended unpadded after the seconds, so calls in one second can differ.
        // Index 3 adds one digit and index 12 adds two, which makes identifiers of different index
        // widths differ in length.
        return Long.valueOf(prefix+year+yearDay+hour+minute+sencond+index);
    }
    public static Long getNoByMillisecond(String prefix){
        Calendar calendar = Calendar.getInstance();
        Integer year = calendar.get(Calendar.YEAR)-2000;
        String yearDay = calendar.get(Calendar.DAY_OF_YEAR)<10?
                "00"+calendar.get(Calendar.DAY_OF_YEAR):
                calendar.get(Calendar.DAY_OF_YEAR)<100?
                        "0"+calendar.get(Calendar.DAY_OF_YEAR):"" + calendar.get(Calendar.DAY_OF_YEAR);

        String hour = calendar.get(Calendar.HOUR_OF_DAY)<10?"0"+calendar.get(Calendar.HOUR_OF_DAY):""+calendar.get(Calendar.HOUR_OF_DAY);
        String minute = calendar.get(Calendar.MINUTE)<10?"0"+calendar.get(Calendar.MINUTE):""+calendar.get(Calendar.MINUTE);
        String sencond = calendar.get(Calendar.SECOND)<10?"0"+calendar.get(Calendar.SECOND):""+calendar.get(Calendar.SECOND);

        // Pads milliseconds to three digits, e.g. 7 becomes "007".
        String milisecond = calendar.get(Calendar.MILLISECOND)<10?"00"+calendar.get(Calendar.MILLISECOND):
        calendar.get(Calendar.MILLISECOND)<100?"0"+calendar.get(Calendar.MILLISECOND):""+calendar.get(Calendar.MILLISECOND);
        // After the prefix come 14 digits (2 year, 3 day, 6 time, 3 milliseconds). A long holds up
        // to 19 digits, so any prefix of up to four digits fits, while longer ones can make
        // Long.valueOf throw NumberFormatException.
        return Long.valueOf(prefix+year+yearDay+hour+minute+sencond+milisecond);
    }
}
