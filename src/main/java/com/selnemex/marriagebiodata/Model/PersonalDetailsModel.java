package com.selnemex.marriagebiodata.Model;

import android.view.View;

/**
 * One label/value row of a free-form section. The rows are saved as JSON; the row's view is kept
 * only on screen and never written into the JSON.
 */
public class PersonalDetailsModel {
    public String label;
    public String labelValue;
    transient View view;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
