package com.cymero.app.bean;

/**
 * A place found by the map search.
 */
public class PoiInfo {

    /**
     * Public fields with no Lombok; the coordinates are strings, as in MapBean.
     */
    public String name;
    public String address;
    public String lat;
    public String lng;
    public String province;
    public String city;
    public String district;

}
