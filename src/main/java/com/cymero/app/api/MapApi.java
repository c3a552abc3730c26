/*
 * Declares Retrofit calls returning Call objects: a version check read from a fixed relative path,
 * and two map lookups whose query parameters come entirely from the caller's map.
 */
package com.cymero.app.api;

import com.cymero.app.bean.MapBean;
import com.cymero.app.bean.TxMapBean;
import com.cymero.app.bean.VersionBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 地图及版本接口
 */
public interface MapApi {

    /**
     * 版本信息
     */
    @GET("app/check_version_json.txt")
    Call<VersionBean> getVersion();

    @GET("ws/geocoder/v1/")
    Call<TxMapBean> getMapInfo(@QueryMap Map<String, Object> map);

    @GET("ws/place/v1/explore")
    Call<MapBean> getMapList(@QueryMap Map<String, Object> map);

}
