package com.cymero.app.bean;

import lombok.Data;

/**
 * WeChat prepay data signed by the server.
 */
@Data
public class WalletOrderBean {

    private String type;
    private String appId;
    private String mchId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    /**
     * sign covers the other fields, so any field changed before it is passed on no longer matches.
     */
    private String sign;

}
