/*
 * Catches incoming SMS broadcasts, joins all message parts into one body, and when that body holds
 * a fixed marker text, takes the first run of six digits as a code and posts it as a MessageEvent
 * on the default EventBus.
 */
package com.cymero.app.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import com.cymero.app.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class SMSBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "SMSBroadcastReceiver";
    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(SMS_RECEIVED_ACTION)) {
            Bundle bundle = intent.getExtras();
            Object[] objs = (Object[]) bundle.get("pdus");
            // One broadcast can hold several PDUs, as for a multipart message, so the parts are
            // joined before the check.
            String body = "";
            for (Object obj : objs) {
                SmsMessage m = SmsMessage.createFromPdu((byte[]) obj);
                Log.d(TAG, m.getDisplayOriginatingAddress() + "");
                body = body + m.getDisplayMessageBody();
            }
            LogUtils.d("验证码来了1==");
            if (body.contains("居贝科物联")) {
                // The first six consecutive digits win: "code 123456, valid 5 min" gives "123456",
                // "1234567" gives "123456", and a body with at most five digits in a row posts
                // nothing.
                Pattern p = Pattern.compile("(\\d{6})");
                Matcher mm = p.matcher(body);
                if (mm.find()) {
                    //获取到的验证码，根据自己所写的短信格式进行相应的截取
                    EventBus.getDefault().post(new MessageEvent(mm.group()));
                }
                // Runs for every body with the marker, even when no code was found, so later
                // receivers of the ordered broadcast do not get that message.
                abortBroadcast();
            }
        }
    }
}
