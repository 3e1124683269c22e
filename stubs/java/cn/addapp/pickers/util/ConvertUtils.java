// Stands in for AndroidPicker's util.ConvertUtils (cn.addapp.pickers).
package cn.addapp.pickers.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ConvertUtils {

    /** Reads the whole stream as UTF-8 and closes it. */
    public static String toString(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } finally {
            is.close();
        }
    }
}
