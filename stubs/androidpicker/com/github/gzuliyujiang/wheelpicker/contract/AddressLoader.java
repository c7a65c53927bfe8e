// Stand-in for AndroidPicker's AddressLoader (com.github.gzuliyujiang.wheelpicker.contract): loads
// address text, has the parser read it and hands the provinces to the receiver.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface AddressLoader {
    void loadJson(AddressReceiver receiver, AddressParser parser);
}
