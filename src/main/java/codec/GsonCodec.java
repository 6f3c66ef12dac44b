/*
 * An identity codec: format and parse return their argument unchanged, so a null stays null.
 */
package codec;

/**
 * The platform takes and sends plain JSON text, so both directions pass it through unchanged.
 */
public class GsonCodec implements JsonCodec {

    @Override
    public String format(String text) {
        return text;
    }

    @Override
    public String parse(String text) {
        return text;
    }
}
