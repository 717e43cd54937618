package codec;

import java.nio.charset.StandardCharsets;

// Returns the bytes it is given as text; it applies no key.
public class StringDecoder {

    public static String decode(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
