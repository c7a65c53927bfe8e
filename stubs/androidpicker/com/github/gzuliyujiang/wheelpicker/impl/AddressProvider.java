// Stand-in for AndroidPicker's AddressProvider (com.github.gzuliyujiang.wheelpicker.impl): feeds
// provinces, their cities and the cities' counties to a LinkageWheelLayout. Mode 0 uses all three
// levels, 1 province and city, 2 the province alone.
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.entity.AddressEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.List;

public class AddressProvider implements LinkageProvider {
    private final List<ProvinceEntity> data;
    private final int mode;

    public AddressProvider(List<ProvinceEntity> data, int mode) {
        this.data = data == null ? new ArrayList<>() : data;
        this.mode = mode;
    }

    @Override
    public int countLevel() {
        return mode == 2 ? 1 : mode == 1 ? 2 : 3;
    }

    @Override
    public List<?> provideFirstData() {
        return data;
    }

    @Override
    public List<?> linkageSecondData(int firstIndex) {
        return firstIndex >= 0 && firstIndex < data.size() ? data.get(firstIndex).getCityList() : new ArrayList<>();
    }

    @Override
    public List<?> linkageThirdData(int firstIndex, int secondIndex) {
        List<?> cities = linkageSecondData(firstIndex);
        return secondIndex >= 0 && secondIndex < cities.size() ? ((CityEntity) cities.get(secondIndex)).getCountyList() : new ArrayList<>();
    }

    @Override
    public int findFirstIndex(Object firstValue) {
        return indexOf(data, firstValue);
    }

    @Override
    public int findSecondIndex(int firstIndex, Object secondValue) {
        return indexOf(linkageSecondData(firstIndex), secondValue);
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
        return indexOf(linkageThirdData(firstIndex, secondIndex), thirdValue);
    }

    /** Index of the entry that is value or whose name or code is value; 0 when none is. */
    private static int indexOf(List<?> list, Object value) {
        for (int i = 0; i < list.size(); i++) {
            AddressEntity entity = (AddressEntity) list.get(i);
            if (entity.equals(value) || (value != null && (value.toString().equals(entity.getName()) || value.toString().equals(entity.getCode())))) {
                return i;
            }
        }
        return 0;
    }
}
