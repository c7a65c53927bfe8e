// Stand-in for AndroidPicker's AddressJsonParser (com.github.gzuliyujiang.wheelpicker.utility): reads
// a JSON array of provinces, each with its cities and their counties, under the field names the
// Builder is given.
package com.github.gzuliyujiang.wheelpicker.utility;

import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.entity.AddressEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AddressJsonParser implements AddressParser {
    private final Builder builder;

    private AddressJsonParser(Builder builder) {
        this.builder = builder;
    }

    @Override
    public List<ProvinceEntity> parseData(String text) {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try {
            JSONArray provinceArray = new JSONArray(text);
            for (int p = 0; p < provinceArray.length(); p++) {
                JSONObject provinceJson = provinceArray.getJSONObject(p);
                ProvinceEntity province = new ProvinceEntity();
                fill(province, provinceJson, builder.provinceCode, builder.provinceName);
                JSONArray cityArray = provinceJson.optJSONArray(builder.provinceChildren);
                for (int c = 0; cityArray != null && c < cityArray.length(); c++) {
                    JSONObject cityJson = cityArray.getJSONObject(c);
                    CityEntity city = new CityEntity();
                    fill(city, cityJson, builder.cityCode, builder.cityName);
                    JSONArray countyArray = cityJson.optJSONArray(builder.cityChildren);
                    for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                        CountyEntity county = new CountyEntity();
                        fill(county, countyArray.getJSONObject(k), builder.countyCode, builder.countyName);
                        city.getCountyList().add(county);
                    }
                    province.getCityList().add(city);
                }
                provinces.add(province);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("address data is not a JSON array of provinces", e);
        }
        return provinces;
    }

    private static void fill(AddressEntity entity, JSONObject json, String codeField, String nameField) {
        entity.setCode(json.optString(codeField));
        entity.setName(json.optString(nameField));
    }

    public static class Builder {
        private String provinceCode = "code";
        private String provinceName = "name";
        private String provinceChildren = "cityList";
        private String cityCode = "code";
        private String cityName = "name";
        private String cityChildren = "areaList";
        private String countyCode = "code";
        private String countyName = "name";

        /** Field of a province's code. */
        public Builder provinceCodeField(String field) {
            provinceCode = field;
            return this;
        }

        /** Field of a province's name. */
        public Builder provinceNameField(String field) {
            provinceName = field;
            return this;
        }

        /** Field of a province's cities. */
        public Builder provinceChildField(String field) {
            provinceChildren = field;
            return this;
        }

        /** Field of a city's code. */
        public Builder cityCodeField(String field) {
            cityCode = field;
            return this;
        }

        /** Field of a city's name. */
        public Builder cityNameField(String field) {
            cityName = field;
            return this;
        }

        /** Field of a city's counties. */
        public Builder cityChildField(String field) {
            cityChildren = field;
            return this;
        }

        /** Field of a county's code. */
        public Builder countyCodeField(String field) {
            countyCode = field;
            return this;
        }

        /** Field of a county's name. */
        public Builder countyNameField(String field) {
            countyName = field;
            return this;
        }

        public AddressJsonParser build() {
            return new AddressJsonParser(this);
        }
    }
}
