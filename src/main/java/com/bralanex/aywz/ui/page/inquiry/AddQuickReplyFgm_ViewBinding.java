/*
 * Finds the fragment's required text field in the inflated layout and clears it again on unbind.
 * unbind works only once: the target is nulled on the first call, so a second call throws
 * IllegalStateException.
 */
package com.bralanex.aywz.ui.page.inquiry;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralanex.aywz.R;

public class AddQuickReplyFgm_ViewBinding implements Unbinder {
    private AddQuickReplyFgm target;

    public AddQuickReplyFgm_ViewBinding(AddQuickReplyFgm target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no view with this id or it is not an
        // EditText.
        target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    }

    @Override
    public void unbind() {
        AddQuickReplyFgm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_text = null;
    }
}
