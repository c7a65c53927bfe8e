// Stand-in for AndroidPicker's LinkageProvider (com.github.gzuliyujiang.wheelpicker.contract): the
// three linked lists behind a LinkageWheelLayout.
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

public interface LinkageProvider {
    /** How many wheels are used: 1 to 3. */
    int countLevel();

    List<?> provideFirstData();

    List<?> linkageSecondData(int firstIndex);

    List<?> linkageThirdData(int firstIndex, int secondIndex);

    int findFirstIndex(Object firstValue);

    int findSecondIndex(int firstIndex, Object secondValue);

    int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue);
}
