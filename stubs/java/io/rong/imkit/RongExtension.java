// Stands in for RongCloud IMKit's RongExtension: the chat input bar (text, send, and the "+" panel of the registered modules' plugins).
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanex.aywz.R;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    private final EditText input;
    private final ViewGroup panel;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private Fragment fragment;
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.rc_ext_extension_bar, this);
        input = findViewById(R.id.rc_edit_text);
        panel = findViewById(R.id.rc_plugin_panel);
        findViewById(R.id.rc_send_toggle).setOnClickListener(v -> send());
        findViewById(R.id.rc_plugin_toggle).setOnClickListener(v -> togglePlugins());
    }

    /** Called by the conversation fragment that holds this bar. */
    public void setConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
    }

    public EditText getInputEditText() {
        return input;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    private void send() {
        String text = input.getText().toString();
        if (text.trim().isEmpty()) return;
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
        input.setText("");
    }

    private void togglePlugins() {
        if (panel.getVisibility() == VISIBLE) {
            panel.setVisibility(GONE);
            return;
        }
        plugins.clear();
        panel.removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> list = module.getPluginModules(conversationType);
            if (list != null) plugins.addAll(list);
        }
        for (IPluginModule plugin : plugins) {
            View item = inflate(getContext(), R.layout.rc_ext_plugin_item, null);
            ((ImageView) item.findViewById(R.id.rc_ext_plugin_icon)).setImageDrawable(plugin.obtainDrawable(getContext()));
            ((TextView) item.findViewById(R.id.rc_ext_plugin_title)).setText(plugin.obtainTitle(getContext()));
            item.setOnClickListener(v -> {
                panel.setVisibility(GONE);
                plugin.onClick(fragment, this);
            });
            panel.addView(item);
        }
        panel.setVisibility(VISIBLE);
    }

    /** Starts an activity whose result comes back to the plugin through onActivityPluginResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        // Unlike IMKit, this stub does not reject a requestCode of 256 or more; it keeps only the
        // low 8 bits, so 300 comes back to the plugin as 44.
        fragment.startActivityForResult(intent, ((plugins.indexOf(plugin) + 1) << 8) + (requestCode & 0xff));
    }

    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < plugins.size()) plugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
    }
}
