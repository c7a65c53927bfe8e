// Stand-in for AndroidPicker's AddressEntity (com.github.gzuliyujiang.wheelpicker.entity): code and
// name of a province, city or county; the wheels show the name.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;

public class AddressEntity implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Name. */
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
