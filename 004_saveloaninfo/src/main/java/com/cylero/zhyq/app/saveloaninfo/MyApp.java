package com.cylero.zhyq.app.saveloaninfo;

import android.app.Application;
import android.os.Handler;

import com.cylero.zhyq.lib.base.util.CommonUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MyApp extends Application {

    public static String mJson;//省市县数据
    public static Handler mHandler;//全局主线程handler

    @Override
    public void onCreate() {
        super.onCreate();
        CommonUtil.init(this);
        mHandler = new Handler();
        mJson = readRaw(R.raw.province_city_county);
    }

    private String readRaw(int id) {
        try (InputStream in = getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("province data not readable", e);
        }
    }
}
