// Stand-in for the ctimeago library, which no registry serves: tells how long ago a date was,
// such as "5 minutes ago", counted from now.
package com.choota.dev.ctimeago;

import android.content.Context;

import java.util.Date;

public class TimeAgo {

    public TimeAgo locale(Context context) {
        return this;
    }

    public String getTimeAgo(Date date) {
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (seconds < 60) {
            return "just now";
        }
        long minutes = seconds / 60;
        if (minutes < 60) {
            return ago(minutes, "minute");
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return ago(hours, "hour");
        }
        return ago(hours / 24, "day");
    }

    private static String ago(long count, String unit) {
        return count + " " + unit + (count == 1 ? "" : "s") + " ago";
    }
}
