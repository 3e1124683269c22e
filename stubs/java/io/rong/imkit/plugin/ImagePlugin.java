// Stands in for RongCloud IMKit's ImagePlugin: opens the system image picker and sends the picked image as an image message.
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.bralanex.aywz.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class ImagePlugin implements IPluginModule {
    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_image);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.extension = extension;
        // This stub uses the system picker, which returns one image, while the SDK's ImagePlugin
        // opens its own photo selector.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (intent.resolveActivity(extension.getContext().getPackageManager()) == null) {
            Toast.makeText(extension.getContext(), "没有可用的图片选择器", Toast.LENGTH_SHORT).show();
            return;
        }
        extension.startActivityForPluginResult(intent, 1, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        Message m = Message.obtain(extension.getTargetId(), extension.getConversationType(), ImageMessage.obtain(data.getData()));
        RongIM.getInstance().sendMessage(m, null, null, null);
    }
}
