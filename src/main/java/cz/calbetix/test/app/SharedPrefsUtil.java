/*
 * Turns a Base64 string back into a Java object through standard serialization. The typed variant
 * returns null unless the decoded object is an instance of the requested class.
 */
package cz.calbetix.test.app;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

public class SharedPrefsUtil {

    @Deprecated
    private static Object convertStringToObject(String string) {
        if (string == null) {
            return null;
        }
        // Any failure, whether in Base64 decoding or in reading the object, yields null instead of
        // an exception.
        try {
            byte[] data = Base64.decode(string, Base64.DEFAULT);
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            ObjectInputStream ois = new ObjectInputStream(bis);
            Object o = ois.readObject();
            ois.close();
            return o;
        } catch (Exception e) {
            return null;
        }
    }

    @Deprecated
    public static <T> T convertStringToObject(String string, Class<T> cls) {
        Object o = convertStringToObject(string);
        if (cls.isInstance(o)) {
            return cls.cast(o);
        } else {
            return null;
        }
    }

}
