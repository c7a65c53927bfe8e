// Stand-in for AndroidPicker's AssetAddressLoader (com.github.gzuliyujiang.wheelpicker.impl): reads
// an address file from the app's assets off the main thread, parses it and hands the provinces to
// the receiver on the main thread (an empty list when the file cannot be read).
package com.github.gzuliyujiang.wheelpicker.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.github.gzuliyujiang.wheelpicker.contract.AddressLoader;
import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AssetAddressLoader implements AddressLoader {
    private final Context context;
    private final String path;

    public AssetAddressLoader(Context context, String path) {
        this.context = context.getApplicationContext();
        this.path = path;
    }

    @Override
    public void loadJson(AddressReceiver receiver, AddressParser parser) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<ProvinceEntity> data;
            try (InputStream in = context.getAssets().open(path)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                data = parser.parseData(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                Log.w("AndroidPicker", "address file " + path + " not read", e);
                data = new ArrayList<>();
            }
            List<ProvinceEntity> result = data;
            main.post(() -> receiver.onAddressReceived(result));
        }).start();
    }
}
