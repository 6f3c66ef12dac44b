/*
 * Both directions map text to text; GsonCodec returns it untouched.
 */
package codec;

/**
 * Applied to every value sent (format) and every response received (parse).
 */
public interface JsonCodec {

    String format(String text);

    String parse(String text);
}
