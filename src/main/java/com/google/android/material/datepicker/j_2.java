package com.google.android.material.datepicker;

import android.view.View;

import tormebex.formula1calendar.MainActivity;

/**
 * MainActivity's click handlers, chosen by type: 7 is the floating action button's, which loads
 * the home screen.
 */
public final class j_2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public j_2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 7:
                ((MainActivity) target).loadFragment("fragment_home", null);
                break;
            default:
                throw null;
        }
    }
}
