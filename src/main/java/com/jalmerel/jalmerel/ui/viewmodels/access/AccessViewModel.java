/*
 * Wraps an Access record for display, taking the title and email visibility from subclasses and
 * building date and hour strings from the access date. A day key lets callers group accesses by
 * calendar day, and it is cached after it is first computed.
 */
package com.jalmerel.jalmerel.ui.viewmodels.access;

import com.jalmerel.jalmerel.domain.entities.Access;
import com.jalmerel.jalmerel.ui.viewmodels.UserSimplifiedViewModel;
import com.jalmerel.jalmerel.util.Formatters;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public abstract class AccessViewModel {

    protected Access access;
    protected UserSimplifiedViewModel userSimplifiedViewModel;
    Long dateKey;
    public AccessViewModel(Access access){
        this.access = access;
        userSimplifiedViewModel = new UserSimplifiedViewModel(access.getUser());
    }

    /**
     * Returns midnight of the access date in the default time zone, in epoch seconds, so all
     * accesses on the same local day share one key. It is computed once and then reused.
     */
    public long getDateKey() {
        if(dateKey==null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(access.getDate());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            dateKey =  calendar.getTimeInMillis() / 1000L;
        }
        return dateKey;
    }

    public String getHourString(){
        return Formatters.getHourDateFormat().format(access.getDate());
    }

    public String getDateString(){
        return new SimpleDateFormat("dd MMMM yyyy").format(access.getDate());
    }

    public abstract String getTitle();
    public abstract boolean showEmail();

    public String getEmail(){
        return userSimplifiedViewModel.getEmail();
    }


}
