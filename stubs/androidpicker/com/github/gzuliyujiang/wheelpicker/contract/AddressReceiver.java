// Stand-in for AndroidPicker's AddressReceiver (com.github.gzuliyujiang.wheelpicker.contract): gets
// the loaded provinces. Loaders call onAddressReceived, receivers implement a.
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

public interface AddressReceiver {
    void a(List<ProvinceEntity> data);

    default void onAddressReceived(List<ProvinceEntity> data) {
        a(data);
    }
}
