/*
 * Fragment that inflates the letter-grouping layout and sets up nothing in InitView.
 */
package com.bralanex.aywz.ui.page.objectsort;

import com.bralanex.aywz.R;
import com.bralanex.aywz.base.BaseControllerFragment;

public class LetterGroupingFgm extends BaseControllerFragment {




    @Override
    public int layoutId() {
        return R.layout.fragment_v3_letter_grouping;
    }

    @Override
    public void InitView() {





    }
}
