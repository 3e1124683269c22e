// Stands in for RongCloud's RecognizePlugin: speech to text through the system recogniser, put into the chat input.
package io.rong.recognizer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.bralanex.aywz.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.List;

public class RecognizePlugin implements IPluginModule {
    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_recognize);
    }

    @Override
    public String obtainTitle(Context context) {
        return "语音输入";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The stub passes speech to the system recogniser activity in Mandarin and appends its top
        // result; RongCloud's plugin instead opens its own voice input panel inside the extension.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        if (intent.resolveActivity(extension.getContext().getPackageManager()) == null) {
            Toast.makeText(extension.getContext(), "没有可用的语音识别", Toast.LENGTH_SHORT).show();
            return;
        }
        this.extension = extension;
        extension.startActivityForPluginResult(intent, 1, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || extension == null) return;
        List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (results != null && !results.isEmpty()) extension.getInputEditText().append(results.get(0));
    }
}
