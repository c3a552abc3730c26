/*
 * Delivery time reply from getTime: an out-of-range flag, an estimate and time slots with fees,
 * each slot carrying a checked flag.
 */
package com.cymero.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class TimeBean {

    private boolean outRange;
    private String estimateTime;
    private List<TimeFeesBean> timeFees;

    @Data
    public static class TimeFeesBean {

        private String time;
        private String fee;
        private boolean checked;

    }
}
