package com.norrotro.app.patient;

/**
 * Ids of integer resources, not the integers themselves; Resources.getInteger(id) returns each
 * value.
 */
public final class R$integer {
    public static final int default_circle_indicator_orientation = 2131623936;
    public static final int default_title_indicator_footer_indicator_style = 2131623937;
    public static final int default_title_indicator_line_position = 2131623938;
    public static final int default_underline_indicator_fade_delay = 2131623939;
    public static final int default_underline_indicator_fade_length = 2131623940;
}
