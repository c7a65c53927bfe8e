// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components): the callers set its
// form to NONE, so no legend is drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm {
        NONE, DEFAULT
    }

    private LegendForm form = LegendForm.DEFAULT;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
